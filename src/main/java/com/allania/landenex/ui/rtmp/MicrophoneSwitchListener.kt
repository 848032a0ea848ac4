/*
 * Handles the microphone toggle. A checked value mutes audio and an unchecked value unmutes it,
 * and each case logs a tracking event with the matching microphone type. The mute icon is then set
 * from the same value.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.livestream.StreamParameters
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.tracker.Microphone
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

private class MicrophoneSwitchListener(val activity: RtmpMainActivity) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        // A checked switch means the microphone is off, so true mutes the audio and logs the
        // disable type, while false unmutes and logs the enable type.
        if (checked) {
            val model = activity.liveStreamViewModel
            model.muteAudio(true)
            TrackerManager.trackEvent(TrackEvent.STREAMING_MORE_MICROPHONE, Microphone.DISABLE.type)
        } else {
            val model = activity.liveStreamViewModel
            model.muteAudio(false)
            TrackerManager.trackEvent(TrackEvent.STREAMING_MORE_MICROPHONE, Microphone.ENABLE.type)
        }
        // Level 1 is set when muted and 0 when not, so the icon follows the same checked value
        // that was passed to muteAudio.
        activity.bindingDelegate.getBinding().livingView.ivMuteAudio.setImageLevel(if (checked) 1 else 0)
    }
}
