/*
 * Wraps a Kotlin lambda as an UploadLogListener, passes each upload outcome to it, then logs
 * either success or the error message.
 */
package com.cylalia.buzzee.common.dxdlog

import com.component.dxdlog.DXDLog
import com.component.dxdlog.UploadLogListener

class UploadLogCallback(
    val onComplete: (Boolean, String?)->Unit
) : UploadLogListener {
    val tag = "doctor"
    override fun onUploadFinished(msg: String?, result: Boolean) {
        // The arguments are reordered to (result, msg) to match the lambda's parameter order.
        onComplete(result, msg)
        if (result) {
            DXDLog.info(tag, "method = uploadLogWithReason;success")
        } else {
            DXDLog.error(tag, "method = uploadLogWithReason;errorMsg = $msg")
        }
    }
}
