/*
 * Handles a tap on the new-device entry of NavMoreFragment by reading the label shown in
 * tvNewDevice and posting the NewDeviceEvent that matches it.
 */
package com.allania.landenex.ui.dialog.navmore

import com.allania.landenex.R
import com.allania.landenex.databinding.FragmentNavMoreBinding
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.ktx.textString
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.enums.NewDevicePage
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

internal class NewDeviceAction(
    private val fragment: NavMoreFragment
) : Function0<Unit> {
    override fun invoke() {
        // The label text alone picks the action, so it must equal the string resource exactly;
        // only the search-for-toys path also records a tracking event.
        if ((fragment.binding as FragmentNavMoreBinding).tvNewDevice.textString() == fragment.getString(R.string.common_new_device)) {
            TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_NEW)
            WearUtil.postEvent(
                NewDeviceEvent(
                    ToyEventEnum.SEARCH_TOYS, NewDevicePage.SETTINGS
                )
            )
        } else if ((fragment.binding as FragmentNavMoreBinding).tvNewDevice.textString() == fragment.getString(
                R.string.common_enable_bluetooth
            )
        ) {
            // Sent when the label asks for Bluetooth; a label that matches neither string makes
            // the tap do nothing.
            WearUtil.postEvent(NewDeviceEvent(ToyEventEnum.AUTHORIZED_BLUETOOTH))
        }
    }
}
