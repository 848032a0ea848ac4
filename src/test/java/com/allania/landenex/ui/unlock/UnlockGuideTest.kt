/*
 * Opens UnlockGuideActivity through the app's route navigation and launches it from the captured
 * intent with ActivityScenario. It then clicks through its Compose screens to Connect now and
 * captures the MyToysActivity start, checking that start's cached new-device event for the guide
 * page. Pressing My toys' toolbar back button must then leave the guide showing its recommendation
 * title. The empty Compose rule attaches to the activity the scenario launches rather than
 * starting its own.
 */
package com.allania.landenex.ui.unlock

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.ImageButton
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.allania.landenex.R
import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.toy.ui.mytoys.MyToysActivity
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.enums.NewDevicePage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The unlock guide's "Connect now" opens My toys for a search, and back from there the guide recommends. */
@RunWith(RobolectricTestRunner::class)
class UnlockGuideTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Polls for up to 10 s, idling the main looper on each pass. Intents for other activities are
     * consumed and dropped, and the loop sleeps 20 ms only when none was started.
     */
    private fun nextStarted(app: Application, name: String): Intent {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next?.component?.className == name) return next
            if (next == null) Thread.sleep(20)
        }
        throw AssertionError("$name was not started")
    }

    @Test
    fun guideLeadsToMyToysAndBack() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // RtmpMainActivity's call (nothing starts that activity, so the guide is opened as it opens it)
        navigateTo(path = "/platform/ui/activity/UnlockGuideActivity")
        // Under Robolectric, startActivity only records the intent, so the activity is launched
        // from it by hand below.
        val guide = nextStarted(app, UnlockGuideActivity::class.java.name)

        // use closes the scenario when the block ends, even when an assertion fails.
        ActivityScenario.launch<UnlockGuideActivity>(guide).use {
            compose.onNodeWithText("Get started").performClick()
            compose.onNodeWithText(app.getString(R.string.connect_now)).performClick()
            val toys = nextStarted(app, MyToysActivity::class.java.name)
            // The cast fails the test if the cache entry is missing or of another type.
            assertEquals(NewDevicePage.GUIDE, (appCacheData.get("extra_new_device_event") as NewDeviceEvent).newDevicePage)
            val myToys = Robolectric.buildActivity(MyToysActivity::class.java, toys).setup().get()
            // The first ImageButton among the toolbar's children is taken to be its navigation
            // button.
            myToys.binding.toolbar.children.filterIsInstance<ImageButton>().first().performClick() // back
            compose.onNodeWithText(app.getString(R.string.welcome_recommend_title)).assertExists()
        }
    }
}
