/*
 * Acts on the device picked during one-key upload. With type 0 it passes the device to the
 * activity's view model. Otherwise a null device runs toS43UpdateRun, and a real device starts OTA
 * with the firmware file.
 */
package com.cylalia.buzzee.toy.ui.dfu

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.viewModelScope
import com.allania.btservice.ota.BtOTAUtils
import com.cylalia.buzzee.common.ktx.app
import kotlinx.coroutines.launch

/*
 * 固件上传回调
 * type 为 0 时 obj 是 ToyDfuActivity，否则是 ToyDfuViewModel
 * */
class DfuUploadCallback(val obj: Any, val type: Int) : OneKeyUpload.UploadCallback {

    override fun onDeviceSelected(device: BluetoothDevice?) {
        when (type) {
            0 -> (obj as ToyDfuActivity).let { activity ->
                activity.dfuViewModel.onUploadClicked(device, activity)
            }

            else -> {
                // The cast throws ClassCastException if obj does not match what type promises.
                val viewModel = obj as ToyDfuViewModel
                when (device) {
                    null -> viewModel.viewModelScope.launch { viewModel.toS43UpdateRun() }
                    else -> BtOTAUtils.getInstance().startOta(app, device, viewModel.firmwareFile?.absolutePath ?: "")
                }
            }
        }
    }
}
