/*
 * Opens the settings tab of AppMainActivity against a fresh local backend for each test. It checks
 * the platform list, the restore-rules row at position 0 both when the save succeeds and when the
 * server refuses it, the row at position 3 that starts SelfCheckActivity, and the add-platform
 * button. That button leads through SearchPlatformActivity to WebMainActivity. setUp loads the
 * backend's hosts, grants camera and audio, sets connect_toy to 1 and waits for Koin. tearDown
 * resets the flag and stops the backend.
 */
package com.landenex.home.ui

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.allania.landenex.ui.activity.WebMainActivity
import com.allania.landenex.ui.dialog.searchplatform.SearchPlatformActivity
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.twitchPlatform
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.widget.dialog.RestoringLoadingDialog
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import com.landenex.R
import com.landenex.app.HostConfigProvide
import com.landenex.home.ui.main.HomeMainFragment
import com.landenex.home.ui.selfcheck.SelfCheckActivity
import com.landenex.home.ui.setting.SettingFragment
import com.landenex.ui.app.AppMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The settings tab lists the platforms, restores the default rules once confirmed (or says the save failed), opens the self-check and the platform search. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        WearUtil.serverEnvironment = 3
        MMKVStore.serverConfig = backend.serverConfigJson()
        // serverEnvironment and the stored config are both set before loadServerConfig reads them,
        // so the hosts point at this test's backend.
        HostConfigProvide().loadServerConfig()
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        KvUtils.putValue(1, "connect_toy")
        waitUntil { GlobalContext.getOrNull() != null }
    }

    @After
    fun tearDown() {
        KvUtils.putValue(0, "connect_toy")
        backend.stop()
    }

    /**
     * Polls done for up to 10 s, idling the main looper before each 50 ms sleep. It idles once
     * more after the loop, so work queued in the last round runs even when done already returned
     * true. It never fails by itself; callers assert afterwards.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the activity and its SettingFragment. The tab change needs a looper idle before the
     * tab host's child manager holds the fragment, and single() fails if it is absent.
     */
    private fun openSettings(): Pair<AppMainActivity, SettingFragment> {
        val activity = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_app_main)!!
            .childFragmentManager.fragments.filterIsInstance<HomeMainFragment>().single()
        home.binding.navView.selectedItemId = com.landenex.home.R.id.navigation_setting
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = home.childFragmentManager.findFragmentById(com.landenex.home.R.id.nav_host_fragment_activity_main)!!
        return activity to tabs.childFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
    }

    @Test
    fun restoreRulesSavesTheDefaultsAndThePlatformsShow() {
        // The defaults hold only twitchPlatform. Finding it in the account's rules later shows
        // that the defaults, not something else, were saved.
        backend.setDefaultRuleSites(listOf(twitchPlatform))
        backend.registerAccount("set@example.com", "secret123")
        val account = backend.state.accountByLogin("set@example.com")!!
        val session = backend.signIn.newSession(account)
        WearData.getInstance().userSession.userLoginBean = UserLoginBean().apply { gtoken = session.gtoken; x = session.x; userEmail = "set@example.com"; isVerify = true }
        val (_, settings) = openSettings()
        val platforms = settings.requireView().findViewById<RecyclerView>(com.landenex.home.R.id.rv_platform)!!
        // The list shows one row per entry of PlatformHelper.getPlatformList().
        assertEquals(PlatformHelper.getPlatformList().size, platforms.adapter!!.itemCount)
        val more = settings.requireView().findViewById<RecyclerView>(com.landenex.home.R.id.rv_setting_more)!!
        // A RecyclerView built this way has no size until it is measured and laid out. Without
        // this, findViewHolderForAdapterPosition returns null and the !! fails. 1000 by 1000
        // leaves room for rows up to position 3.
        more.measure(0, 0); more.layout(0, 0, 1000, 1000)
        // Restore rules asks first: Cancel sends nothing, Confirm restores behind the Restoring dialog
        more.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(com.allania.landenex.R.id.tv_cancel).performClick()
        // Without this wait, the second click on the same row is dropped.
        Thread.sleep(600) // past the row's repeat guard
        shadowOf(Looper.getMainLooper()).idle()
        // The backend records request headers per path. No entry for getDefault means Cancel sent
        // no request.
        assertNull(backend.state.headers["/api/sm/config/getDefault"])
        more.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(com.allania.landenex.R.id.tv_confirm).performClick()
        waitUntil { ShadowDialog.getShownDialogs().any { it is RestoringLoadingDialog } } // shown after Confirm, however soon the answer comes
        val restoring = ShadowDialog.getShownDialogs().filterIsInstance<RestoringLoadingDialog>().single()
        // Waits for both conditions: the rules are stored on the account and the restoring dialog
        // has closed.
        waitUntil { account.rulesJson?.contains(twitchPlatform) == true && !restoring.isShowing }
        assertTrue(account.rulesJson.orEmpty().contains(twitchPlatform))
        assertFalse(restoring.isShowing)
    }

    @Test
    fun restoreRulesTellsTheUserWhenTheServerRefusesTheSave() {
        backend.setDefaultRuleSites(listOf(twitchPlatform))
        backend.registerAccount("unverified@example.com", "secret123", verified = false) // the server answers its saves "verify your email first"
        val account = backend.state.accountByLogin("unverified@example.com")!!
        val session = backend.signIn.newSession(account)
        // The client-side bean still says isVerify = true, so the app sends the save and the
        // refusal comes from the server.
        WearData.getInstance().userSession.userLoginBean = UserLoginBean().apply { gtoken = session.gtoken; x = session.x; userEmail = "unverified@example.com"; isVerify = true }
        val (activity, settings) = openSettings()
        val more = settings.requireView().findViewById<RecyclerView>(com.landenex.home.R.id.rv_setting_more)!!
        more.measure(0, 0); more.layout(0, 0, 1000, 1000)
        more.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(com.allania.landenex.R.id.tv_confirm).performClick()
        val failed = activity.getString(com.allania.landenex.R.string.settings_popup_failed_to_save_rules)
        // A local function so each call re-reads the shown dialogs. It matches any showing dialog
        // whose tv_text equals the failure string.
        fun failedPopupShown() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(com.cylalia.buzzee.base.R.id.tv_text)?.text?.toString() == failed }
        waitUntil { failedPopupShown() }
        assertTrue(failedPopupShown())
        // The account's rules stay null because the server refused the save.
        assertNull(account.rulesJson)
    }

    @Test
    fun troubleShootingOpensTheSelfCheck() {
        val (activity, settings) = openSettings()
        val more = settings.requireView().findViewById<RecyclerView>(com.landenex.home.R.id.rv_setting_more)!!
        more.measure(0, 0); more.layout(0, 0, 1000, 1000)
        more.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals(SelfCheckActivity::class.java.name, started?.component?.className)
        // Built from the recorded intent so the self-check gets the same extras the settings row
        // sent.
        val check = Robolectric.buildActivity(SelfCheckActivity::class.java, started).setup().get()
        // Waits for at least 5 rows, then asserts exactly 5, so any extra row fails.
        waitUntil { (check.findViewById<RecyclerView>(com.landenex.home.R.id.rv_report)!!.adapter?.itemCount ?: 0) >= 5 }
        assertEquals(5, check.findViewById<RecyclerView>(com.landenex.home.R.id.rv_report)!!.adapter!!.itemCount)
    }

    @Test
    fun addAPlatformSearchesTheTypedSite() {
        val (activity, settings) = openSettings()
        settings.requireView().findViewById<View>(com.landenex.home.R.id.fl_add_platform).performClick()
        val app = shadowOf(activity.application)
        waitUntil { app.peekNextStartedActivity() != null } // ARouter starts a route's activity asynchronously
        val started = app.nextStartedActivity
        assertEquals(SearchPlatformActivity::class.java.name, started?.component?.className)
        val search = Robolectric.buildActivity(SearchPlatformActivity::class.java, started).setup().get()
        val input = search.findViewById<EditText>(com.allania.landenex.R.id.et_search)

        // First search with an empty field: a toast asks for input and nothing starts.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(search.getString(com.allania.landenex.R.string.settings_input_search_platform),
            ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString())
        // A null here means the empty search started no activity.
        assertNull(app.nextStartedActivity)

        input.setText("mysite.example")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { app.peekNextStartedActivity() != null }
        assertEquals(WebMainActivity::class.java.name, app.nextStartedActivity?.component?.className)
        // The typed site is kept under "search_content" in appCacheData.
        assertTrue(appCacheData.get("search_content").toString().contains("mysite.example"))
    }
}
