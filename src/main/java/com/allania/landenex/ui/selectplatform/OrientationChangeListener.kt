/*
 * Reacts to the orientation radio group: checking the landscape or portrait button stores the
 * matching Rotation in StreamParameters, optionally shows a toast, and logs a tracking event with
 * that screen type.
 */
package com.allania.landenex.ui.selectplatform

import android.widget.RadioGroup
import app.input.AppHelper
import com.allania.landenex.R
import com.allania.landenex.databinding.FragmentSelectPlatformBinding
import com.allania.landenex.livestream.Rotation
import com.allania.landenex.livestream.StreamParameters
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.tracker.Screen
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

class OrientationChangeListener(val binding: FragmentSelectPlatformBinding, val fragment: SelectPlatformFragment) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other checked id, including -1 when the group is cleared, matches neither branch and
        // changes nothing.
        if (checkedId == R.id.rbtn_landscape) {
            StreamParameters.rotation = Rotation.LANDSCAPE
            // The toast depends on the group's toastEnabled flag, but the rotation above and the
            // tracking below run either way.
            if (binding.screenOrientationGroup.toastEnabled) AppHelper.showStringToast(fragment.getString(R.string.stream_switched_to_landscape_mode))
            TrackerManager.trackEvent(TrackEvent.HOME_STREAM_PREPARATION_SWITCH, Screen.LANDSCAPE.type)
        } else if (checkedId == R.id.rbtn_portrait) {
            StreamParameters.rotation = Rotation.PORTRAIT
            if (binding.screenOrientationGroup.toastEnabled) AppHelper.showStringToast(fragment.getString(R.string.stream_switched_to_vertical_mode))
            TrackerManager.trackEvent(TrackEvent.HOME_STREAM_PREPARATION_SWITCH, Screen.PORTRAIT.type)
        }
    }
}
