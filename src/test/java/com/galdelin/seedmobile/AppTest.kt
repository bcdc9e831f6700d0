/*
 * Robolectric tests run the real MainApplication and MainActivity with native graphics, so bitmaps
 * really compress and decode. Native modules come from the application's React host by registered
 * name and are invoked reflectively with a recording promise, so each check reads the resolved
 * value or the rejection code. Activities go through the full create-to-resume cycle, which is
 * what makes one current in the host's React context.
 */
package com.galdelin.seedmobile

import android.content.res.Configuration
import android.graphics.*
import android.os.Build
import com.facebook.react.bridge.Promise
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import expo.modules.ApplicationLifecycleDispatcher
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppTest {
  /**
   * Keeps only the last resolved value and the rejection code; messages and throwables are
   * dropped, so tests assert on codes alone.
   */
  private class JsPromise : Promise {
    var value: Any? = null
    var code: String? = null
    override fun resolve(value: Any?) { this.value = value }
    override fun reject(code: String, message: String) { this.code = code }
    override fun reject(code: String, message: String, throwable: Throwable) = reject(code, message)
  }

  private val app = RuntimeEnvironment.getApplication() as MainApplication

  /**
   * setup() runs create through resume and visible, so onResume has already handed the activity to
   * the host when this returns.
   */
  private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

  // Calls a module's method by name, as JS does.
  private fun call(module: String, method: String, vararg args: Any) = JsPromise().also { promise ->
    val target = app.reactHost.getNativeModule(module)!!
    // single() fails the test unless exactly one method has that name; the promise is appended
    // after the spread arguments as the method's last parameter.
    target.javaClass.methods.single { it.name == method }.invoke(target, *args, promise)
  }

  @Test
  fun startsAtTheStableReleaseLevel() {
    // releaseLevel is lateinit, so reading it throws unless application startup assigned it.
    assertEquals(ReleaseLevel.STABLE, DefaultNewArchitectureEntryPoint.releaseLevel)
  }

  @Test
  fun mainScreenTakesAppThemeAndBecomesCurrent() {
    val activity = start()
    assertEquals(R.style.AppTheme, shadowOf(activity).callGetThemeResId())
    assertSame(activity, app.reactHost.currentReactContext.currentActivity)
  }

  @Test
  fun backThatNothingTakesLeavesTheRootScreen() {
    val activity = start()
    activity.onBackPressed()
    assertTrue(activity.isFinishing)
    // Faking SDK 30 sends the next activity down the older-platform branch, where leaving the root
    // screen moves the task back instead of finishing.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
    val older = start()
    older.onBackPressed()
    assertTrue(shadowOf(older).isTaskMovedToBack && !older.isFinishing)
  }

  @Test
  fun backNavigationSwallowsBackWhileEnabled() {
    val setEnabled = { on: Boolean -> call("SeedBackNavigation", "setEnabled", on) }
    // No activity has resumed yet, so there is none to act on and the call rejects.
    assertEquals("activity_unavailable", setEnabled(true).code)
    val activity = start()
    assertEquals(true, setEnabled(true).value)
    activity.onBackPressed()
    assertFalse(activity.isFinishing)
    assertEquals(true, setEnabled(false).value)
    activity.onBackPressed()
    assertTrue(activity.isFinishing)
    // The new activity becomes current on resume, and enabling after that swallows its back too.
    val next = start()
    setEnabled(true)
    next.onBackPressed()
    assertFalse(next.isFinishing)
  }

  @Test
  fun flattenDrawsTransparencyOnWhite() {
    val source = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888) // transparent
    // The left half stays transparent and the right half, x 4 to 7, is opaque blue.
    for (x in 4..7) for (y in 0..3) source.setPixel(x, y, Color.BLUE)
    val png = File(app.cacheDir, "a.png")
    png.outputStream().use { source.compress(Bitmap.CompressFormat.PNG, 100, it) }
    // A quality above 1 is clamped.
    val result = call("SeedImageFlatten", "flattenToWhiteJpeg", "file://$png", 2.0).value as Map<*, *>
    assertEquals(listOf(8, 4), listOf(result["width"], result["height"]))
    val jpeg = File((result["uri"] as String).removePrefix("file://"))
    assertTrue(jpeg.name.endsWith(".jpg") && jpeg.parentFile == app.cacheDir)
    val flat = BitmapFactory.decodeFile(jpeg.path)
    // (0,0) was transparent and must come out near white; (7,3) was blue, so its red stays near
    // zero, with room for JPEG loss.
    val white = flat.getPixel(0, 0)
    assertTrue(Color.red(white) > 240 && Color.blue(white) > 240 && Color.red(flat.getPixel(7, 3)) < 16)

    png.writeText("not an image")
    assertEquals("image_flatten_failed", call("SeedImageFlatten", "flattenToWhiteJpeg", png.path, 1.0).code)
  }

  @Test
  fun configurationChangesReachExpo() {
    val received = mutableListOf<Configuration>()
    val listener: (Configuration) -> Unit = { received += it }
    ApplicationLifecycleDispatcher.listeners += listener
    app.onConfigurationChanged(Configuration())
    // The dispatcher's list is a process-wide object, so the listener is removed before asserting
    // to keep it out of other tests.
    ApplicationLifecycleDispatcher.listeners -= listener
    assertEquals(1, received.size)
  }
}
