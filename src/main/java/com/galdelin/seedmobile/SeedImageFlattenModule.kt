/*
 * Converts an image file into a JPEG whose transparent areas become white. flattenToWhiteJpeg
 * decodes the file, paints it over a white canvas and encodes it in memory. It then writes the
 * bytes to a new cache file and resolves with that file URI and the size. Any exception rejects
 * the promise instead.
 */
package com.galdelin.seedmobile

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class SeedImageFlattenModule(
    reactContext: ReactApplicationContext,
) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "SeedImageFlatten"

    @ReactMethod
    fun flattenToWhiteJpeg(
        uri: String,
        quality: Double,
        promise: Promise,
    ) {
        try {
            val sourceBitmap =
                BitmapFactory.decodeFile(uri.removePrefix("file://"))
                    ?: throw IllegalArgumentException("Unable to decode image")
            val flattenedBitmap = Bitmap.createBitmap(sourceBitmap.width, sourceBitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(flattenedBitmap)
            // White goes down first so transparent source pixels come out white, since JPEG keeps
            // no alpha.
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(sourceBitmap, 0f, 0f, null)

            // Quality is a 0..1 fraction, clamped, scaled and truncated: 0.5 gives 50, 1.7 gives
            // 100, -0.2 gives 0.
            val data =
                ByteArrayOutputStream().use { output ->
                    val ok =
                        flattenedBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            (quality.coerceIn(0.0, 1.0) * 100).toInt(),
                            output,
                        )
                    if (!ok) throw IllegalStateException("Unable to encode JPEG")
                    output.toByteArray()
                }

            // A random UUID name gives every call its own file, so earlier outputs stay intact.
            val file =
                File(
                    reactApplicationContext.cacheDir,
                    "seed-image-${UUID.randomUUID()}.jpg",
                )
            FileOutputStream(file).use { stream ->
                stream.write(data)
            }

            val result = Arguments.createMap()
            result.putString("uri", "file://${file.absolutePath}")
            result.putInt("width", flattenedBitmap.width)
            result.putInt("height", flattenedBitmap.height)
            promise.resolve(result)

            sourceBitmap.recycle()
            flattenedBitmap.recycle()
        } catch (error: Exception) {
            promise.reject("image_flatten_failed", "无法生成白底 JPEG。", error)
        }
    }
}
