/*
 * Top-level helpers that configure and show LoginTipsDialog, tagged with its simple class name.
 * loginFirst passes explicit message and labels, does nothing on cancel, and routes to the login
 * activity on confirm. loginTipsDialogShow keeps the dialog's default labels, so the cancel button
 * reads as sign-up. It reports the cached disguise type, and both buttons track the choice, set a
 * cache flag and navigate. Dismissal tracks the page leaving.
 */
@file:JvmName("LoginTipsDialogKt")

package com.cylalia.buzzee.common.ui.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.cylalia.base.report.ReportManager
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.manager.ARouterManager
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.utils.ContextChecker
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.tracker.LoginTips
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.tracker.RemoveDisguiseType
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

/**
 * Nothing is shown when ContextChecker.isContextAlive rejects the activity.
 */
fun loginFirst(context: FragmentActivity, manager: FragmentManager) {
    if (!ContextChecker.isContextAlive(context)) return
    val content = context.getString(R.string.please_login_first)
    val cancelText = context.getString(R.string.common_cancel)
    val confirmText = context.getString(R.string.common_log_in)
    LoginTipsDialog().apply {
        cancelCallback = {
            //取消
        }
        confirmCallback = {
            //去登陆
            ARouterManager.navigate("/login/activity/LoginActivity")
        }
        this.content = content
        this.confirmText = confirmText
        this.cancelText = cancelText
    }.show(manager, LoginTipsDialog::class.java.simpleName)
}
/**
 * A null context skips the liveness check, and the dialog is still shown.
 */
fun loginTipsDialogShow(context: Context?, manager: FragmentManager) {
    if (context != null && !ContextChecker.isContextAlive(context)) {
        return
    }
    // The type is an empty string when the cached value is missing or is not a RemoveDisguiseType.
    val type = (appCacheData.get("connect_app_to_disguise") as? RemoveDisguiseType)?.name.orEmpty()
    ReportManager.logEvent2("app_remove_disguise_event", "app_remove_disguise_type" to type)
    val dialog = LoginTipsDialog()
    // The cancel button's default label is sign-up, so it leads to SignUpActivity.
    dialog.cancelCallback = {
        TrackerManager.trackEvent(TrackEvent.SETTINGS_LOGIN_ALLANIA, LoginTips.SIGNUP.type)
        appCacheData.set("extras_login_tips_dialog_show" to true)
        ARouterManager.navigate("/login/activity/SignUpActivity")
    }
    dialog.confirmCallback = {
        TrackerManager.trackEvent(TrackEvent.SETTINGS_LOGIN_ALLANIA, LoginTips.LOGIN.type)
        appCacheData.set("extras_login_tips_dialog_show" to true)
        ARouterManager.navigate("/login/activity/LoginActivity")
    }
    // Both buttons dismiss, so this runs after either navigation callback.
    dialog.dismissCallback = {
        TrackerManager.trackPage(PageTrackEvent.SETTINGS_LOGIN_ALLANIA, PageStatus.OUT)
    }
    dialog.show(manager, LoginTipsDialog::class.java.simpleName)
}
