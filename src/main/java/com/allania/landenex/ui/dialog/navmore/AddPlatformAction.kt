/*
 * Handles the add-platform menu action. It tracks the click, records where the flow started, and
 * then opens the platform search screen with no route arguments.
 */
package com.allania.landenex.ui.dialog.navmore

import com.allania.landenex.event.PlatformActionFromPage
import com.allania.landenex.event.PlatformActionType
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

object AddPlatformAction : () -> Unit {
    override fun invoke() {
        TrackerManager.trackEvent(TrackEvent.SETTINGS_PLATFORM_ADD)
        val from_page = PlatformActionFromPage.NavMoreDialog(PlatformActionType.Add)
        // The origin page reaches the search screen through appCacheData, so the route pairs built
        // below stay empty.
        appCacheData.set("from_page" to from_page)
        val arg = arrayOf<Pair<String, Any?>>()
        navigateTo(
            path = "/platform/ui/dialog/SearchPlatformActivity",
            pairs = *arg
        )
    }
}
