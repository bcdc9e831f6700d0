// Stand-in for React Native's ReactActivityDelegate: hands the resumed activity to the host.
package com.facebook.react

import android.app.Activity

open class ReactActivityDelegate(private val activity: Activity, mainComponentName: String?) {
  open fun onResume() {
    (activity.application as ReactApplication).reactHost.onHostResume(activity)
  }
}
