/*
 * Logs the rules tracking event, then opens the rules config dialog for the activity's platform
 * name. An empty name is passed when no platform info is set.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.login.ui.dialog.RulesConfigDialog
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

private class OpenRulesConfigAction(val activity: RtmpMainActivity) : Function0<Unit> {
    override fun invoke() {
        TrackerManager.trackEvent(TrackEvent.STREAMING_MORE_RULES)
        RulesConfigDialog.show(activity.platformInfo?.platformName ?: "")
    }
}
