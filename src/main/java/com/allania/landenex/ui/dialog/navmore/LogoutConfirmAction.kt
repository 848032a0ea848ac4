/*
 * Carries out the logout once the user confirms. It clears the stored token and openEmail and
 * blanks the in-memory login bean. It then schedules the account view reset, reloads the platform
 * list and opens the login screen.
 */
package com.allania.landenex.ui.dialog.navmore

import android.content.Intent
import androidx.core.os.bundleOf
import com.allania.landenex.databinding.AllaniaAccountLayoutBinding
import com.allania.landenex.login.ui.activity.LoginActivity
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.currentUserLoginBean
import com.cylalia.buzzee.common.ktx.runDelayed
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

/**
 * 确认登出的 confirm click 回调。
 *
 * 清空登录态 → 延迟重置账号视图 → 刷新平台列表 → 跳转 [LoginActivity]。
 */
class LogoutConfirmAction(
    private val fragment: NavMoreDialogFragment,
    private val binding: AllaniaAccountLayoutBinding,
) : () -> Unit {
    override fun invoke() {
        TrackerManager.trackEvent(TrackEvent.SETTINGS_LOGOUT)
        // The e-mail is read from the current login bean before the bean is blanked below, so it
        // stays in storage while the token and openEmail are cleared.
        MMKVStore.userEmail = currentUserLoginBean().userEmail
        MMKVStore.userToken = ""
        MMKVStore.openEmail = ""
        WearData.getInstance().onLogoutData()
        // The safe call skips the blanking when there is no session or no login bean.
        WearData.getInstance().userSession?.userLoginBean?.apply {
            userEmail = ""
            userName = ""
            accountId = ""
        }
        // The view reset runs after a 500 ms delay, and the rest of this method carries on without
        // waiting for it.
        runDelayed(delayTime = 500L, ResetAccountViewsAction(binding))
        fragment.updatePlatforms(PlatformHelper.getPlatformList(), isDeletedPlatform = true)
        // When no activity is current, the login screen is not opened; the extras bundle passed is
        // empty.
        currentActivity()?.apply {
            startActivity(Intent(this, LoginActivity::class.java).putExtras(bundleOf()))
        }
    }
}
