/*
 * Hands React Native two native modules, SeedBackNavigationModule and SeedImageFlattenModule, each
 * built on the React context the host passes in.
 */
package com.galdelin.seedmobile

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class SeedBackNavigationPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(SeedBackNavigationModule(reactContext), SeedImageFlattenModule(reactContext))
}
