/*
 * A callable for a platform's logout option. It shows the fragment's loading indicator, records a
 * logout tracking event, and then publishes a GoWebEvent with the platform on the shared bus from
 * the current activity's lifecycleScope.
 */
package com.landenex.home.ui.setting

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.allania.landenex.event.GoWebEvent
import com.allania.landenex.event.WebEvent
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import kotlinx.coroutines.launch

class PlatformLogoutAction(
    private val fragment: SettingFragment,
    private val item: PlatformInfo
) : () -> Unit {
    override fun invoke() {
        // SettingFragment hides this loading indicator only when its setting state reports
        // PlatformLogoutSuccess or PlatformLogoutFailed.
        fragment.loadingHelper.show()
        TrackerManager.trackEvent(
            TrackEvent.SETTINGS_PLATFORM_LOGOUT,
            item.platformName
        )
        val event = GoWebEvent(WebEvent.ACTION_FROM_SETTING_LOGOUT, item.platformName, item)
        (currentActivity() as? AppCompatActivity)?.lifecycleScope?.launch {
            SharedFlowBus.getEventFlow(GoWebEvent::class.java).emit(event)
        }
    }
}
