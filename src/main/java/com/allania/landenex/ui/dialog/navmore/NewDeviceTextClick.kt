/*
 * Handles a tap on the dialog's new-device text by branching on the label it currently shows. The
 * new-device label tracks an analytics event and posts a search-toys event from the settings page,
 * while the enable-bluetooth label posts a Bluetooth authorization event.
 */
package com.allania.landenex.ui.dialog.navmore

import com.allania.landenex.R
import com.allania.landenex.databinding.DialogFragmentNavMoreBinding
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.ktx.getTextValue
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.enums.NewDevicePage
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

internal class NewDeviceTextClick(
    private val fragment: NavMoreDialogFragment
) : () -> Unit {
    override fun invoke() {
        // The label must match these string resources exactly, since any other text makes the tap
        // do nothing.
        if ((fragment.binding as DialogFragmentNavMoreBinding).newDeviceText.getTextValue() ==
            fragment.getString(R.string.common_new_device)
        ) {
            TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_NEW)
            WearUtil.postEvent(NewDeviceEvent(ToyEventEnum.SEARCH_TOYS, NewDevicePage.SETTINGS))
        } else if ((fragment.binding as DialogFragmentNavMoreBinding).newDeviceText.getTextValue() ==
            fragment.getString(R.string.common_enable_bluetooth)
        ) {
            WearUtil.postEvent(NewDeviceEvent(ToyEventEnum.AUTHORIZED_BLUETOOTH))
        }
    }
}
