/*
 * Starts a log upload with a fixed reason and reports the outcome through UploadLogCallback.
 */
package com.cylalia.buzzee.common.dxdlog

import com.component.dxdlog.DXDLog

object DXDLogKit {

    fun uploadLogWithReason(onComplete: (Boolean, String?)->Unit = { _, _ -> }) {
        DXDLog.uploadLog("用户主动上传",UploadLogCallback(onComplete))
    }
}
