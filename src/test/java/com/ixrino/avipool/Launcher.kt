package com.ixrino.avipool

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: the host's part of starting the app, which Robolectric hosts here. It launches the
 * manifest's launcher activity, follows each activity that the app starts as Android would, and
 * prints the screen that ends up showing (its activity, visible texts and any URL it loaded or
 * launched) with a screenshot in target/screen.png. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(activity).nextStartedActivity ?: break
            if (intent.component?.packageName != app.packageName) {
                println("Launched in ${intent.`package` ?: "another app"}: ${intent.dataString}")
                break
            }
        }
        println("Screen: ${activity.javaClass.simpleName}")
        val root = activity.window.decorView
        print(root)
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screen))
        File("target/screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun print(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("Text: ${view.text}")
        if (view is WebView) shadowOf(view).lastLoadedUrl?.let { println("Loaded: $it") }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
