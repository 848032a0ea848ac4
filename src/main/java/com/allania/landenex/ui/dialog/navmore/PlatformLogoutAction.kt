/*
 * Starts a logout of one platform from the settings list. It tracks the logout with the platform
 * name, shows the fragment's loading indicator, and records the chosen row index on the fragment.
 * It then publishes a settings-logout GoWebEvent carrying the platform on the event bus.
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

class PlatformLogoutAction(private val item: PlatformInfo, private val fragment: NavMoreFragment, private val position: Int) : () -> Unit {
    override fun invoke() {
        TrackerManager.trackEvent(TrackEvent.SETTINGS_PLATFORM_LOGOUT, item.platformName)
        val value = fragment.loadingHelper
        LoadingHelper.showLoading(value)
        // The row index is stored on the fragment before the event is published.
        fragment.selectedPlatformIndex = position
        val goWebEvent = GoWebEvent(WebEvent.ACTION_FROM_SETTING_LOGOUT, item.platformName, item)
        val activity = currentActivity()
        val appCompatActivity = activity as? AppCompatActivity
        // Without an AppCompatActivity there is no lifecycleScope, so in that case the event is
        // not published.
        if (appCompatActivity != null) {
            val lifecycleScope = appCompatActivity.lifecycleScope

            // The emit runs in the activity's lifecycleScope, so it is cancelled if that activity
            // is destroyed before emit finishes.
            lifecycleScope.launch {
                goWebEvent.publishGoWebEvent()
            }
        }
    }
}
