// Stand-in for React Native's autolinked PackageList: no library is linked here.
package com.facebook.react

import android.app.Application

class PackageList(application: Application) {
  val packages get() = ArrayList<ReactPackage>()
}
