// Stand-in for React Native's entry point: there is nothing to load on the JVM.
package com.facebook.react

import android.content.Context

object ReactNativeApplicationEntryPoint {
  fun loadReactNative(context: Context) {}
}
