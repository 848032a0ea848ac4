/*
 * Navigates to the tutorial activity by its route path, then logs the settings tutorial tracking
 * event. The event is sent only after navigation has been requested.
 */
package com.allania.landenex.ui.rtmp

import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

internal object TutorialAction : Function0<Unit> {
    override fun invoke() {
        navigateTo(path = "/platform/ui/activity/TutorialActivity")
        TrackerManager.trackEvent(TrackEvent.SETTINGS_TUTORIAL)
    }
}
