/*
 * Response callback for exception-log uploads that casts a successful result to String and does
 * nothing on error.
 */
package com.cylalia.buzzee.common.model

import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException

class SendExceptionLogCallback : ResponseCallback<Any?>() {
    override fun onSuccess(result: Any?) {
        val response = result as String
    }

    override fun onError(e: NetException) {
    }
}
