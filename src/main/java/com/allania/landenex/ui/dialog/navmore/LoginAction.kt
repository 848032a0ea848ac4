/*
 * Stateless singleton used as a plain click function; when nobody is logged in it records a
 * tracking event, then opens the login screen by route.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.manager.ARouterManager
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

/**
 * "已登录则不跳转" 的登录入口回调。
 */
object LoginAction : () -> Unit {
    override fun invoke() {
        if (isLoggedIn()) return
        TrackerManager.trackEvent(TrackEvent.SETTINGS_LOGIN)
        ARouterManager.navigate("/login/activity/LoginActivity")
    }
}
