/*
 * Response callback for a request whose data is a nullable list of any element type. Both the
 * success and the error handler end by throwing.
 */
package com.allania.patterns.model

import com.cylalia.buzzee.common.network.base.BaseResponse
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException

class PatternItemModelGetPatternsCallback : ResponseCallback<BaseResponse<List<*>?>>() {
    override fun onSuccess(response: BaseResponse<List<*>?>) {
        val dataList = response.data
        throw NullPointerException()
    }

    override fun onError(e: NetException) {
        throw NullPointerException()
    }
}
