/*
 * Follows the app's start screens from the launch intent. Each activity is built from the intent
 * the previous one started and drawn to a PNG. It then gets three seconds of virtual time before
 * the next started intent is read. The loop stops when no intent follows, after five screens, or
 * at the first activity whose setup throws, whose root cause is printed.
 */
package com.landenex

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.component.freshchat.FreshChatUtil
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): the program on Robolectric with the local backend, started first so
 * that the app's host setting names it (StartupApp). Robolectric creates the manifest's App; the
 * launcher activity starts, the splash's delay passes, and each screen it leads to is followed: a
 * PNG of each goes to target/screens and their names are printed, then what App's boot set up and
 * the paths the backend received.
 * Run: mvn -o -B test -Dtest=StartScreens
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreens {
    companion object {
        private lateinit var backend: LocalBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = LocalBackend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Camera and audio are granted up front, so any screen that checks them finds them
        // granted.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val screens = mutableListOf<String>()
        // The cap of five keeps the loop finite if screens keep starting one another.
        while (intent != null && screens.size < 5) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            // A failing setup is caught so the screens reached so far are still reported;
            // generateSequence walks the cause chain and last() is the root exception.
            val activity = runCatching { Robolectric.buildActivity(cls, intent).setup().get() }.getOrElse {
                println("Started ${cls.simpleName}, which stops at: ${generateSequence(it) { e -> e.cause }.last()}")
                break
            }
            screens += cls.simpleName
            shadowOf(Looper.getMainLooper()).idle() // what the screen posted at its start (its fragments) runs
            png(activity.window.decorView, File("target/screens/${screens.size}-${cls.simpleName}.png"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the splash's delay
            // This is null when the current screen started nothing, which ends the loop.
            intent = shadowOf(app).nextStartedActivity
        }
        println("Screens reached: " + screens.joinToString(" -> "))
        println("Freshchat set up: " + FreshChatUtil.getFreshChat().isInitialized)
        println("Backend received: " + backend.state.headers.keys.joinToString(", "))
    }

    /**
     * Measures the view at exactly the display's width and height, lays it out at that size and
     * draws it into an ARGB_8888 bitmap; PNG is lossless, so the quality argument 100 has no
     * effect.
     */
    private fun png(view: View, file: File) {
        val metrics = view.resources.displayMetrics
        view.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Creates target/screens on first use.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
