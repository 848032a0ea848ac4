package com.cylalia.buzzee.common.model

import com.cylalia.buzzee.common.manager.LogManager
import com.cylalia.buzzee.common.network.base.BaseResponse
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException

import java.util.HashMap

class LogConfigCallback : ResponseCallback<Any?>() {
    override fun onSuccess(result: Any?) {
        // Assumes the result is always a BaseResponse; any other type throws ClassCastException.
        val response = result as BaseResponse<*>
        if (!response.isResult || response.data == null) {
            return
        }
        // The data is cast unchecked to a map of Int values; wrong entry types fail only when
        // read.
        LogManager.getInstance().updateConfig(response.data as HashMap<String, Int?>)
    }

    override fun onError(e: NetException) {}
}
