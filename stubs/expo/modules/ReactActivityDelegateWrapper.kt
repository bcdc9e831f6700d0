// Stand-in for Expo's ReactActivityDelegateWrapper.
package expo.modules

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate

class ReactActivityDelegateWrapper(
  activity: ReactActivity,
  isNewArchitectureEnabled: Boolean,
  private val delegate: ReactActivityDelegate,
) : ReactActivityDelegate(activity, null) {
  /**
   * Unlike Expo's, notifies no lifecycle listeners.
   */
  override fun onResume() = delegate.onResume()
}
