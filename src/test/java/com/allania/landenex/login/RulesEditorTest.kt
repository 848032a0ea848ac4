/*
 * Drives the rules editor for a signed-in account whose server rules are set up in advance. Each
 * test opens RulesConfigActivity for the site, as the Set up button does, and lists it with
 * current before it is created. settle advances the looper until the screen is ready, and the
 * lists and tabs are laid out by hand, since no frames are drawn. The first test edits a level on
 * a second page and saves it. The others read the editor's state once it loads. Finished screens
 * are destroyed and removed from activities.
 */
package com.allania.landenex.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.allania.landenex.login.LoginBackend.backend
import com.allania.landenex.login.ui.activity.EditBasicLevelActivity
import com.allania.landenex.login.ui.activity.RulesConfigActivity
import com.cylalia.buzzee.common.ktx.activities
import com.cylalia.buzzee.common.ktx.application
import com.landenex.StartApp
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** In the rules editor the first level's vibration is raised and saved; the server holds the new level. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class RulesEditorTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() = LoginBackend.start()
        @JvmStatic @AfterClass fun stopBackend() = LoginBackend.stop()
    }

    /** Lets the screens lay out (frames) until [done]. */
    private fun settle(done: () -> Boolean) = repeat(50) {
        if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
    }

    @Test
    fun aRaisedLevelIsSavedToTheServer() {
        LoginBackend.prepare()
        backend.registerAccount("edit@example.com", "secret123")
        LoginBackend.signIn("edit@example.com")
        val account = backend.state.accountByLogin("edit@example.com")!!
        // There are two levels: 1 to 9 tokens at strength 5, and 10 tokens up with no end at
        // strength 10. So the list must show two items.
        account.rulesJson = """[{"site":"demo.site","basicLevel":{"enable":true,"data":[""" +
            """{"tipBegin":"1","tipEnd":"9","v":5,"time":"5"},{"tipBegin":"10","tipEnd":"","v":10,"time":"10"}]}}]"""
        // as the rules sheet's Set up opens it, with the platform's name
        val screen = Robolectric.buildActivity(RulesConfigActivity::class.java,
            Intent(application, RulesConfigActivity::class.java).putExtra("extras_platform", "demo.site"))
        // Listed before setup creates it, so the screen's presenter finds it current from its
        // first request.
        LoginBackend.current(screen.get())
        val editor = screen.setup().get()
        settle { editor.findViewById<RecyclerView>(R.id.rv_basic_level)?.adapter?.itemCount == 2 }
        val levels = editor.findViewById<RecyclerView>(R.id.rv_basic_level)!!
        // The list is given bounds by hand. No view holder exists until the list is laid out, so
        // the next line would get null.
        levels.measure(0, 0); levels.layout(0, 0, 1080, 1920)
        levels.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.container).performClick()
        // The editor is paused while the edit page runs and resumed before Save, following the
        // lifecycle a real page switch gives it.
        screen.pause()

        // The edit page is built from the intent the tapped item started, so it receives that
        // level.
        val pageScreen = Robolectric.buildActivity(EditBasicLevelActivity::class.java, shadowOf(editor).nextStartedActivity)
        val page = LoginBackend.current(pageScreen.get()).also { pageScreen.setup() }
        settle { page.findViewById<SeekBar>(R.id.seek_bar_vibration_strength) != null }
        // The bar is zero-based against the level: progress equals the level minus 1.
        assertEquals(4, page.findViewById<SeekBar>(R.id.seek_bar_vibration_strength)!!.progress) // stored level 5
        page.findViewById<SeekBar>(R.id.seek_bar_vibration_strength)!!.progress = 14 // level 15
        // Back hands the edited level to the editor. The page is then destroyed and removed from
        // activities, so the editor is current again.
        page.findViewById<View>(R.id.iv_nav_back)!!.performClick()
        pageScreen.pause().stop().destroy()
        activities -= page

        screen.resume()
        val save = editor.findViewById<View>(R.id.tv_save)!!
        // Save must be clickable after the edit returns, or the click below would do nothing.
        assertTrue(save.isClickable)
        save.performClick()
        // The save is confirmed on the server's copy of the rules: the first level's v has become
        // 15.
        LoginBackend.waitUntil { account.rulesJson!!.contains("\"v\":15") }
        assertTrue(account.rulesJson!!, account.rulesJson!!.contains("\"v\":15"))
    }

    /** A saved random command whose range ends at level 0 is reported invalid: the editing-tips banner shows. */
    @Test
    fun aRandomCommandEndingAtLevelZeroIsInvalid() {
        LoginBackend.prepare()
        backend.registerAccount("random@example.com", "secret123")
        LoginBackend.signIn("random@example.com")
        // The random command has levelEnd 0, which lies below its levelBegin of 1.
        backend.state.accountByLogin("random@example.com")!!.rulesJson = """[{"site":"demo.site","basicLevel":{"enable":true,"data":[""" +
            """{"tipBegin":"1","tipEnd":"9","v":5,"time":"5"},{"tipBegin":"10","tipEnd":"","v":10,"time":"10"}]},""" +
            """"specialCommand":{"enable":true,"data":{"random":{"enable":true,"obj":{"type":"random","tokens":"25","levelBegin":"1","levelEnd":"0"}}}}}]"""
        val screen = Robolectric.buildActivity(RulesConfigActivity::class.java,
            Intent(application, RulesConfigActivity::class.java).putExtra("extras_platform", "demo.site"))
        LoginBackend.current(screen.get())
        val editor = screen.setup().get()
        settle { editor.findViewById<RecyclerView>(R.id.rv_basic_level)?.adapter?.itemCount == 2 }
        // An extra idle runs any check posted after the list filled, before the banner's
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.ll_rules_editing_tips)!!.visibility)
        // Destroyed and removed from the shared activity list, so this editor does not stay
        // current afterwards.
        screen.pause().stop().destroy()
        activities -= editor
    }

    /** The two tabs show their titles: each tab's title view gets a size when the editor lays out. */
    @Test
    fun theTabsShowTheirTitles() {
        LoginBackend.prepare()
        backend.registerAccount("tabs@example.com", "secret123")
        LoginBackend.signIn("tabs@example.com")
        backend.state.accountByLogin("tabs@example.com")!!.rulesJson =
            """[{"site":"demo.site","basicLevel":{"enable":true,"data":[{"tipBegin":"1","tipEnd":"","v":5,"time":"5"}]}}]"""
        val screen = Robolectric.buildActivity(RulesConfigActivity::class.java,
            Intent(application, RulesConfigActivity::class.java).putExtra("extras_platform", "demo.site"))
        LoginBackend.current(screen.get())
        val editor = screen.setup().get()
        val tabs = editor.findViewById<TabLayout>(R.id.tab_layout)!!
        // The tabs, and their custom title views, exist only once the editor has built them.
        settle { tabs.tabCount == 2 }
        val root = editor.window.decorView
        // Measured at an exact 1080×1920 size, so every view gets a real size. Without this layout
        // pass, width and height stay 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // The expected titles come from the app's string resources rather than literals.
        val titles = listOf(editor.getString(R.string.rules_basics_levels), editor.getString(R.string.rules_special_commands))
        titles.forEachIndexed { i, title ->
            val titleView = tabs.getTabAt(i)!!.customView as TextView
            assertEquals(title, titleView.text.toString())
            assertTrue("tab $i title width ${titleView.width}", titleView.width > 0 && titleView.height > 0)
        }
        screen.pause().stop().destroy()
        activities -= editor
    }
}
