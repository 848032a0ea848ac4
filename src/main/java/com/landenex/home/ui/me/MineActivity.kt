/*
 * Hosts the account screen in Compose and turns row taps, login and logout into router navigation,
 * tracking events and session resets. A Koin-provided view model supplies the data, and it is
 * reloaded on every resume and after logout so the screen follows the current login state. The
 * activity registers itself with the register helper in onCreate and unregisters in onDestroy, and
 * while it is registered a ChangeLanguageEvent recreates it.
 */
package com.landenex.home.ui.me

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.R
import com.cylalia.buzzee.common.ktx.currentUserLoginBean
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.register
import com.cylalia.buzzee.common.ktx.showConfirmDialog
import com.cylalia.buzzee.common.ktx.unregister
import com.cylalia.buzzee.common.language.ChangeLanguageEvent
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.enums.FeedbackPage
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * ARouter path under which other modules open this activity by route rather than by class.
 */
@Route(path = "/home/MineActivity")
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class MineActivity : AppCompatActivity() {

    private val viewModel: MineViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        register(this)
        // Lets the content draw behind the system bars, so the Compose screen has to handle insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            MineScreen(
                model = viewModel,
                onBack = { finish() },
                onItemClick = { _, item ->
                    when (item.mineCellType) {
                        is MineCellType.ScanQR -> {
                            navigateTo(
                                path = "/common/WebScanActivity",
                                pairs = *arrayOf("param_what" to 2)
                            )
                            TrackerManager.trackEvent(TrackEvent.SETTINGS_SCAN)
                        }

                        is MineCellType.Tutorial -> {
                            navigateTo(
                                path = "/home/TutorialModuleActivity"
                            )
                            TrackerManager.trackEvent(TrackEvent.SETTINGS_TUTORIAL)
                        }

                        is MineCellType.ProvideFeedback -> {
                            // The source page and an empty platform site are put into the app
                            // cache before navigation starts, so they are stored by the time the
                            // feedback screen opens.
                            appCacheData.setOnce(
                                "extra_from_page" to FeedbackPage.MINE,
                                "extra_platform_site" to ""
                            )
                            navigateTo(
                                path = "/platform/ui/activity/FeedbackActivity"
                            )
                        }

                        is MineCellType.Privacy -> {
                            navigateTo(
                                path = "/login/activity/PrivacyActivity"
                            )
                        }

                        is MineCellType.About -> {
                            navigateTo(
                                path = "/home/AboutActivity"
                            )
                        }
                    }
                },
                toLogin = {
                    navigateTo(
                        path = "/login/activity/LoginActivity"
                    )
                },
                onLogout = {
                    showConfirmDialog(
                        context = this@MineActivity,
                        content = getString(R.string.log_out_of_account),
                        confirmText = getString(R.string.common_logout),
                        onConfirm = {
                            TrackerManager.trackEvent(TrackEvent.SETTINGS_LOGOUT)
                            MMKVStore.saveEmail(currentUserLoginBean().userEmail)

                            MMKVStore.userToken = ""
                            MMKVStore.userName = ""
                            WearData.instance.onLogoutData()
                            WearData.instance.userSession?.userLoginBean?.apply {
                                // Before this block the current email is saved, then the token and
                                // user name are cleared and session data is dropped; if a session
                                // remains, its login bean is blanked here, and afterwards the
                                // stored account id is cleared and loadData redraws the screen as
                                // logged out.
                                userEmail = ""
                                userName = ""
                                accountId = ""
                            }
                            MMKVStore.accountId = ""
                            viewModel.loadData()
                        }
                    )
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with register in onCreate, so events stop reaching a destroyed activity.
        unregister(this)
    }

    /**
     * Runs on the main thread; recreate rebuilds the activity so resources for the new language
     * are loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(str: ChangeLanguageEvent) = recreate()

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the screen after the user returns from login or any
        // other screen.
        viewModel.loadData()
    }
}
