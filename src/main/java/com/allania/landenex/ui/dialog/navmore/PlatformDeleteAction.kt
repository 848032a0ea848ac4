/*
 * Starts removal of one linked platform from the settings list: it shows loading for a logged-in
 * platform, tracks the tap, stores the row position on the fragment and publishes a delete
 * GoWebEvent.
 */
package com.allania.landenex.ui.dialog.navmore

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.allania.landenex.event.GoWebEvent
import com.allania.landenex.event.WebEvent
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.ui.dialog.LoadingHelper
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import kotlinx.coroutines.launch

internal class PlatformDeleteAction(
    val item: PlatformInfo,
    val fragment: NavMoreFragment,
    val position: Int
) : Function0<Unit> {
    override fun invoke() {
        if (item.isLogin) {
            LoadingHelper.show(fragment.loadingHelper)
        }
        TrackerManager.trackEvent(
            TrackEvent.SETTINGS_PLATFORM_DELETE, item.platformName
        )
        // Set before the event goes out, so code that reads selectedPlatformIndex in response sees
        // this row.
        fragment.selectedPlatformIndex = position
        val event = GoWebEvent(
            WebEvent.ACTION_FROM_SETTING_DELETE, item.platformName, item
        )
        // With no current AppCompatActivity, no event is published; otherwise publishing runs in
        // that activity's lifecycle scope.
        val lifecycleOwner = currentActivity() as? AppCompatActivity
        if (lifecycleOwner != null) {
            lifecycleOwner.lifecycleScope.launch {
                event.publishGoWebEvent()
            }
        }
    }
}
