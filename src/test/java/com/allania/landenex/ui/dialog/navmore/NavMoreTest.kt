/*
 * Exercises the More panel, NavMoreDialogFragment, against a LocalBackend under Robolectric. The
 * first test saves one platform, opens the panel and checks both its adapter and its RecyclerView.
 * It then clicks the version row and polls until an AppUpdateDialog carrying the server's version
 * appears among the panel's child fragments. The second test signs in with a session made directly
 * on the backend and runs the More popup's Restore rules flow three times. Cancel must send no
 * request, Confirm must store the default sites on the account and list them, and an empty default
 * must keep the stored platforms and show the no-backup toast.
 */
package com.allania.landenex.ui.dialog.navmore

import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.allania.landenex.R
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.getCbPlatform
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.ui.dialog.AppUpdateDialog
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import com.allania.landenex.ui.dialog.MorePopup
import com.landatia.sdk.ble.BleService
import com.landenex.StartApp
import com.landenex.app.HostConfigProvide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The More panel lists the saved platforms; tapping the version asks the server and offers its upgrade. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // BaseApplication's boot without App's modules (README)
class NavMoreTest {
    @Test
    fun listsPlatformsAndOffersTheServersUpgrade() {
        // Started before the server config is written, because serverConfigJson comes from it.
        val backend = LocalBackend.start()
        try {
            application = ApplicationProvider.getApplicationContext()
            StoreUtil.init(application)
            MMKVStore.serverConfig = backend.serverConfigJson()
            HostConfigProvide().loadServerConfig()
            // This is the version the backend reports when the panel asks; the last assertion
            // expects exactly this string.
            backend.setLatestVersion("99.0.0")
            // the panel asks BleManager for Bluetooth's state, which binds the BLE service
            shadowOf(application).setComponentNameAndServiceForBindService(
                ComponentName(application, BleService::class.java), Robolectric.setupService(BleService::class.java).onBind(null)
            )
            // One platform named getCbPlatform() is saved before the panel opens, so the panel
            // lists it.
            PlatformManager.savePlatform(PlatformInfo(id = "p1", platformName = getCbPlatform(), account = "host", isLogin = true))
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val panel = NavMoreDialogFragment()
            panel.show(activity.supportFragmentManager, NavMoreDialogFragment.TAG)
            shadowOf(Looper.getMainLooper()).idle()
            val root = panel.binding.root
            // The adapter's data and the RecyclerView's item count are both checked, so the list
            // is bound to the view as well as loaded.
            assertEquals(getCbPlatform(), panel.platformSettingAdapter.data.single().platformName)
            assertEquals(1, root.findViewById<RecyclerView>(R.id.rv_platform).adapter!!.itemCount)
            root.findViewById<View>(R.id.ll_version).performClick()
            // The offer depends on the backend's reply. The loop sleeps and idles for up to 10
            // seconds until the child fragment manager holds a fragment tagged AppUpdateDialog. If
            // none appears, offer stays null and the version assertion fails.
            var offer: AppUpdateDialog? = null
            val deadline = System.currentTimeMillis() + 10_000
            while (offer == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                offer = panel.childFragmentManager.findFragmentByTag("AppUpdateDialog") as? AppUpdateDialog
            }
            // The ?. calls make a missing dialog show up as a null-versus-"99.0.0" mismatch rather
            // than an exception.
            assertEquals("99.0.0", offer?.upgrade?.version)
        } finally {
            backend.stop()
        }
    }

    /** Signed in, the more popup's Restore rules, once confirmed (Cancel sends nothing), saves the server's default rules to the account and lists their platforms; a default with no site keeps the stored ones. */
    @Test
    fun restoreRulesFromTheMorePopupSavesTheDefaults() {
        val backend = LocalBackend.start()
        try {
            application = ApplicationProvider.getApplicationContext()
            StoreUtil.init(application)
            MMKVStore.serverConfig = backend.serverConfigJson()
            HostConfigProvide().loadServerConfig()
            ToastUtils.init(application)
            // Set to 1 for this test and reset to 0 in finally, so later tests start from 0.
            KvUtils.putValue(1, "connect_toy")
            // These are the sites the backend returns as the default rules; the Confirm path
            // expects them in the account's rulesJson.
            backend.setDefaultRuleSites(listOf("rules.example"))
            backend.registerAccount("nav@example.com", "secret123")
            // The account object is kept so that its rulesJson can be polled as the backend
            // updates it.
            val account = backend.state.accountByLogin("nav@example.com")!!
            val session = backend.signIn.newSession(account)
            // The session comes straight from the backend's sign-in, and its gtoken and x go into
            // the app's login bean, so requests carry that session with no login screen.
            WearData.getInstance().userSession.userLoginBean = UserLoginBean().apply { gtoken = session.gtoken; x = session.x; userEmail = "nav@example.com"; isVerify = true }
            shadowOf(application).setComponentNameAndServiceForBindService(
                ComponentName(application, BleService::class.java), Robolectric.setupService(BleService::class.java).onBind(null)
            )
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val panel = NavMoreDialogFragment()
            panel.show(activity.supportFragmentManager, NavMoreDialogFragment.TAG)
            shadowOf(Looper.getMainLooper()).idle()
            // the popup's Restore rules, then the confirm dialog's Cancel (sends nothing) or Confirm
            fun restoreRules(answer: Int) {
                // Each call opens the popup from the more icon, lays out the popup's list, clicks
                // the Restore rules row, lets two seconds pass for the confirm dialog, and clicks
                // the given button id in the latest dialog.
                panel.binding.moreIcon.performClick()
                val popup = shadowOf(application).latestPopupWindow as MorePopup
                val rows = popup.binding.rvMore
                // A RecyclerView creates no child views until it is measured and laid out; without
                // this, findViewHolderForAdapterPosition returns null.
                rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
                // The row is found by its item type rather than a fixed position.
                val restore = popup.adapter.data.indexOfFirst { it.itemType == MorePopup.ItemType.RESTORE_RULES }
                rows.findViewHolderForAdapterPosition(restore)!!.itemView.performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the user reads the confirm dialog
                ShadowDialog.getLatestDialog().findViewById<View>(answer).performClick()
            }
            restoreRules(R.id.tv_cancel)
            Thread.sleep(600) // past the icon's repeat guard
            shadowOf(Looper.getMainLooper()).idle()
            // The backend recorded no headers for the getDefault path, so Cancel never reached the
            // server.
            assertNull(backend.state.headers["/api/sm/config/getDefault"])
            restoreRules(R.id.tv_confirm)
            val deadline = System.currentTimeMillis() + 10_000
            // Polled for up to 10 seconds; the != true form treats a null rulesJson as not saved
            // yet.
            while (account.rulesJson?.contains("rules.example") != true && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertTrue(account.rulesJson.orEmpty().contains("rules.example"))
            assertEquals("rules.example", panel.platformSettingAdapter.data.single().platformName) // the panel stays open and shows them

            // a default with no usable site restores nothing: the stored platforms stay and "No backup" is shown
            PlatformManager.savePlatform(listOf(PlatformInfo(platformName = getCbPlatform(), account = "host", isLogin = true)))
            // The server's default now carries no site at all.
            backend.setDefaultRuleSites(emptyList())
            Thread.sleep(600) // past the icon's repeat guard
            restoreRules(R.id.tv_confirm)
            // The expected text comes from the app's resources, so the comparison follows the
            // current locale.
            val noBackup = application.getString(R.string.settings_toast_no_backup)
            val end = System.currentTimeMillis() + 10_000
            while (toastText() != noBackup && System.currentTimeMillis() < end) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(noBackup, toastText())
            // Only the account of the platform saved before remains, so the empty default removed
            // nothing.
            assertEquals(listOf("host"), PlatformManager.query().map { it.account })
        } finally {
            // Reset even when an assertion fails, so the flag does not carry over into later
            // tests.
            KvUtils.putValue(0, "connect_toy")
            backend.stop()
        }
    }

    /**
     * Reads the android.R.id.message text view in the latest toast's view. The result is null when
     * there is no toast, the toast has no view, or the view has no such text view.
     */
    private fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
