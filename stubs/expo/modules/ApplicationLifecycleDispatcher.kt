// Stand-in for Expo's ApplicationLifecycleDispatcher: hands configuration changes to listeners
// (no Expo module is linked here).
package expo.modules

import android.app.Application
import android.content.res.Configuration

object ApplicationLifecycleDispatcher {
  val listeners = mutableListOf<(Configuration) -> Unit>()

  fun onApplicationCreate(application: Application) {}

  fun onConfigurationChanged(application: Application, newConfig: Configuration) =
    listeners.forEach { it(newConfig) }
}
