/*
 * Everything except the notification target comes from DfuBaseService. BtOTAUtils.startOta starts
 * this class by name.
 */
package com.allania.btservice.ota

import android.app.Activity
import com.cylalia.buzzee.toy.ui.dfu.ToyDfuActivity
import no.nordicsemi.android.dfu.DfuBaseService

/** The Nordic DFU service that runs the transfer; its notification opens the firmware update screen. */
class DfuService : DfuBaseService() {
    override fun getNotificationTarget(): Class<out Activity> = ToyDfuActivity::class.java
}
