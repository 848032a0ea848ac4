/*
 * Checks that WebViewActivity loads the URL it is given, both when started directly with extras
 * and when reached through openUrl. The first test builds the activity with the URL and an int
 * extra, then reads the web view's last loaded URL from its Robolectric shadow. The second adds a
 * plain activity to the shared activities list, calls openUrl from it, and polls until that
 * activity has started something. The captured intent then builds the web view screen, which must
 * load the same URL.
 */
package com.cylalia.buzzee.common.webview

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.cylalia.buzzee.common.ktx.activities
import com.cylalia.buzzee.common.ktx.openUrl
import com.cylalia.buzzee.common.language.StoreUtil
import com.landenex.StartApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The in-app web view opens the page it is started with (through its Sonic session client), and the app's links open there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class WebViewActivityTest {
    @Test
    fun opensTheGivenPageThroughTheSonicSession() {
        StoreUtil.init(ApplicationProvider.getApplicationContext()) // App's language step
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
            .putExtra("param_str_0", "https://pages.example.test/terms")
            .putExtra("param_int_0", 1)
        // use closes the controller when the block ends, even if the assertion throws.
        Robolectric.buildActivity(WebViewActivity::class.java, intent).use { controller ->
            val activity = controller.setup().get()
            assertEquals("https://pages.example.test/terms", shadowOf(activity.bindingDelegate.a().webview).lastLoadedUrl)
        }
    }

    @Test
    fun aPolicyLinkOpensInTheWebView() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        StoreUtil.init(app)
        // The screen the link is on (AppInitializer keeps this list).
        val screen = Robolectric.buildActivity(android.app.Activity::class.java).setup().get().also { activities += it }
        openUrl(screen, "https://pages.example.test/privacy") // as the login, sign-up and about screens do
        var intent: Intent? = null
        val end = System.currentTimeMillis() + 5_000 // ARouter runs its interceptors on a worker thread first
        // Polls every 20 ms for up to 5 s, draining the main looper so the route's start call is
        // delivered; nextStartedActivity removes the intent it returns, so the loop keeps the
        // first one.
        while (intent == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            intent = shadowOf(screen).nextStartedActivity
        }
        Robolectric.buildActivity(WebViewActivity::class.java, intent).use { controller ->
            val activity = controller.setup().get()
            assertEquals("https://pages.example.test/privacy", shadowOf(activity.bindingDelegate.a().webview).lastLoadedUrl)
        }
    }
}
