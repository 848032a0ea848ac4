/*
 * Bridges a network ResponseCallback into a ProducerScope channel. Each callback is forwarded to
 * the request builder. A success sends the response's data as a successful Result, and an error
 * sends a failed Result. Both error and completion close the channel, so the producing flow ends
 * after either one.
 */
package com.cylalia.buzzee.common.repository

import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class OnBindToyNetCallback(
    private val builder: NetRequestBuilder<*>,
    private val scope: ProducerScope<Result<String?>>
) :
    ResponseCallback<Any?>() {
    override fun onStart() {
        builder.onStart()
    }

    override fun onSuccess(o: Any?) {
        // A null payload passes the cast and sends Result.success(null), while a payload of
        // another type throws here.
        o as BaseApiResponse<String>?
        builder.onSuccess(o)
        scope.trySendBlocking(Result.success(o?.data))
    }

    override fun onError(e: NetException?) {
        scope.trySendBlocking(Result.failure(Throwable(e?.message, e)))
        builder.onError(e)
        scope.close()
    }

    override fun onProgress(bytes: Long, total: Long) {
        builder.onProgress(bytes, total)
    }

    override fun onCompleted() {
        super.onCompleted()
        builder.onCompleted()
        scope.close()
    }
}
