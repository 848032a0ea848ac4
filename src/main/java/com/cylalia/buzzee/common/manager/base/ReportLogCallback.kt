/*
 * Handles reportEvent's one-off upload: a success is only logged, and an error is silently
 * ignored.
 */
package com.cylalia.buzzee.common.manager.base

import com.component.dxutilcode.lib.utils.LogUtils
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException

class ReportLogCallback : ResponseCallback<String>() {
    override fun onSuccess(data: String) {
        LogUtils.a("sendLog: 接口发送日志成功")
    }

    override fun onError(e: NetException) {
    }
}
