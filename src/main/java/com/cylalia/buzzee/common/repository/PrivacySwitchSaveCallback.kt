/*
 * Bridges network callbacks for a privacy switch save into a coroutine channel of Either values.
 * Failures become Left and successes become Right, and both completion and error close the
 * channel.
 */
package com.cylalia.buzzee.common.repository

import arrow.core.Either
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * 隐私开关保存回调包装类
 */
internal class PrivacySwitchSaveCallback(
    val builder: NetRequestBuilder<*>,
    val scope: ProducerScope<Either<NetException, Any?>>
) : ResponseCallback<Any?>() {

    override fun onCompleted() {
        super.onCompleted()
        builder.onCompleted()
        scope.close()
    }

    override fun onError(e: NetException?) {
        // The builder learns of the error before the channel receives Left and is closed.
        builder.onError(e)
        val result = if (e != null) {
            Either.Left(e)
        } else {
            // A null exception is replaced with a local undefined-error NetException, so Left
            // always carries a value.
            Either.Left(NetException(
                com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR,
                "Unknown error"
            ))
        }
        scope.trySendBlocking(result)
        scope.close()
    }

    override fun onProgress(currentProgress: Long, total: Long) {
        builder.onProgress(currentProgress, total)
    }

    override fun onStart() {
        builder.onStart()
    }

    override fun onSuccess(o: Any?) {
        // The cast throws ClassCastException if a non-null response is not a BaseApiResponse.
        val data = o as BaseApiResponse<Any?>?
        builder.onSuccess(data)
        val result = if (data?.data != null) {
            Either.Right(data.data)
        } else {
            // 即使data为null，也应该返回Right，表示请求成功
            Either.Right(null)
        }
        scope.trySendBlocking(result)
    }
}
