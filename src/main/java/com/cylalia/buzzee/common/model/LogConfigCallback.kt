package com.cylalia.buzzee.common.model

import com.cylalia.buzzee.common.manager.LogManager
import com.cylalia.buzzee.common.network.base.BaseResponse
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException

import java.util.HashMap

// Declared with the envelope of the switch map, so the answer is parsed into it.
class LogConfigCallback : ResponseCallback<BaseResponse<HashMap<String, Int?>>>() {
    override fun onSuccess(result: BaseResponse<HashMap<String, Int?>>) {
        val response = result as BaseResponse<*>
        if (!response.isResult || response.data == null) {
            return
        }
        LogManager.getInstance().updateConfig(response.data as HashMap<String, Int?>)
    }

    override fun onError(e: NetException) {}
}
