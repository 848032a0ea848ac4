/*
 * Adapts a callback-based request to a coroutine channel: every event goes to the builder's hooks,
 * success data and errors are sent to the producer scope as Result values, and the channel closes
 * after an error or completion.
 */
package com.cylalia.buzzee.common.network

import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import kotlin.Result
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class NetScopeResponseCallback<T>(
    private val builder: NetRequestBuilder<out Any?>,
    private val scope: ProducerScope<Result<T>>
) : ResponseCallback<BaseApiResponse<T>>() {
    override fun onStart() {
        builder.onStart.invoke()
    }

    override fun onSuccess(data: BaseApiResponse<T>?) {
        builder.onSuccess.invoke(data)
        // Because T is erased, this cast does not fail here, so a null response or payload is sent
        // as a success holding null.
        scope.trySendBlocking(Result.success(data?.data as T))
    }

    override fun onError(e: NetException?) {
        // The failure is emitted before the channel is closed, so collectors see it only as a
        // value.
        scope.trySendBlocking(Result.failure(Throwable(e?.message, e)))
        builder.onError.invoke(e)
        scope.close()
    }

    override fun onProgress(currentByte: Long, totalByte: Long) {
        // Progress reaches only the builder hook, never the channel.
        builder.onProgress.invoke(currentByte, totalByte)
    }

    override fun onCompleted() {
        super.onCompleted()
        builder.onCompleted.invoke()
        scope.close()
    }

}
