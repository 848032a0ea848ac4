/*
 * Opens the platform search screen for adding a platform, after logging a tracking event.
 */
package com.allania.landenex.ui.dialog.navmore

import com.allania.landenex.event.PlatformActionFromPage
import com.allania.landenex.event.PlatformActionType
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

/**
 * "搜索平台" 入口的点击回调。
 *
 * 在 [appCacheData] 中记录来源页面，再跳转到搜索平台页面。
 */
object SearchPlatformAction : () -> Unit {
    override fun invoke() {
        TrackerManager.trackEvent(TrackEvent.SETTINGS_PLATFORM_ADD)
        // The from_page entry is written to the shared cache before navigating. It marks this
        // dialog as the source, with an Add action.
        appCacheData.set("from_page" to PlatformActionFromPage.NavMoreDialog(PlatformActionType.Add))
        navigateTo("/platform/ui/dialog/SearchPlatformActivity")
    }
}
