// Stand-in for React Native's ReactHost: one context holds the modules, by name, and the resumed activity.
package com.facebook.react

import android.app.Activity
import android.content.Context
import com.facebook.react.bridge.ReactApplicationContext

class ReactHost(context: Context, packages: List<ReactPackage>) {
  val currentReactContext = ReactApplicationContext(context)
  private val modules =
    packages.flatMap { it.createNativeModules(currentReactContext) }.associateBy { it.getName() }

  fun getNativeModule(name: String) = modules[name]

  fun onHostResume(activity: Activity) = currentReactContext.onHostResume(activity)
}
