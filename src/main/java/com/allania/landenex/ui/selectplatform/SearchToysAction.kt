/*
 * Posts a new-device event that requests a toy search, tagged with the settings page as its
 * source.
 */
package com.allania.landenex.ui.selectplatform

import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.wear_data.enums.NewDevicePage

internal object SearchToysAction : () -> Unit {
    override fun invoke() {
        WearUtil.postEvent(NewDeviceEvent(ToyEventEnum.SEARCH_TOYS, NewDevicePage.SETTINGS))
    }
}
