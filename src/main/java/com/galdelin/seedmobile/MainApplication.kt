/*
 * Supplies the app-wide React Native host, built lazily from the autolinked package list plus
 * SeedBackNavigationPackage. On process start it sets the New Architecture release level, loads
 * React Native, and forwards creation and configuration changes to Expo's lifecycle dispatcher.
 */
package com.galdelin.seedmobile

import android.app.Application
import android.content.res.Configuration
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ExpoReactHostFactory

class MainApplication : Application(), ReactApplication {

  /**
   * Created on the first read of reactHost; later reads return the same instance.
   */
  private val lazyReactHost: ReactHost by lazy {
    ExpoReactHostFactory.getDefaultReactHost(
      context = applicationContext,
      packageList =
        PackageList(this).packages.apply {
          add(SeedBackNavigationPackage())
        },
    )
  }

  override val reactHost: ReactHost
    get() = lazyReactHost

  override fun onCreate() {
    super.onCreate()
    // Upper-casing "stable" gives STABLE; an unknown name would throw IllegalArgumentException and
    // fall back to STABLE, and either way the level is set before loadReactNative runs.
    DefaultNewArchitectureEntryPoint.releaseLevel = try {
      ReleaseLevel.valueOf("stable".uppercase())
    } catch (e: IllegalArgumentException) {
      ReleaseLevel.STABLE
    }
    ReactNativeApplicationEntryPoint.loadReactNative(this)
    ApplicationLifecycleDispatcher.onApplicationCreate(this)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    ApplicationLifecycleDispatcher.onConfigurationChanged(this, newConfig)
  }
}
