/*
 * Lets JavaScript switch interception of the system back action on or off for the current
 * activity. setEnabled registers one do-nothing back callback per activity on the UI thread and
 * afterwards only toggles it. It resolves with true, or rejects when the current activity is
 * missing or not a ComponentActivity.
 */
package com.galdelin.seedmobile

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class SeedBackNavigationModule(
    reactContext: ReactApplicationContext,
) : ReactContextBaseJavaModule(reactContext) {
    /**
     * Both fields are touched only inside runOnUiThread, and record which activity the callback
     * belongs to.
     */
    private var backCallback: OnBackPressedCallback? = null
    private var backCallbackActivity: ComponentActivity? = null

    override fun getName(): String = "SeedBackNavigation"

    @ReactMethod
    fun setEnabled(
        enabled: Boolean,
        promise: Promise,
    ) {
        val activity = reactApplicationContext.currentActivity as? ComponentActivity
        if (activity == null) {
            promise.reject("activity_unavailable", "当前没有可用的 Android Activity。")
            return
        }

        activity.runOnUiThread {
            // Registered once per activity and tied to its lifecycle. Later calls only flip
            // isEnabled.
            if (backCallbackActivity !== activity) {
                val callback =
                    object : OnBackPressedCallback(false) {
                        override fun handleOnBackPressed() {
                            // 启用时拦截系统返回，不做任何处理。
                        }
                    }
                // Removes the callback left on a previous activity before registering on the new
                // one; passing the activity as lifecycle owner also detaches it when that activity
                // is destroyed.
                backCallback?.remove()
                activity.onBackPressedDispatcher.addCallback(activity, callback)
                backCallback = callback
                backCallbackActivity = activity
            }

            backCallback?.isEnabled = enabled
            promise.resolve(true)
        }
    }
}
