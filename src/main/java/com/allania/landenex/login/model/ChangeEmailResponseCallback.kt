/*
 * Adapts the network ResponseCallback to a producer channel. Each event first runs the matching
 * hook on the NetRequestBuilder, then results go into the scope as Either values. onError or
 * onCompleted closes the scope so the waiting producer can finish.
 */
package com.allania.landenex.login.model

import arrow.core.Either
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class ChangeEmailResponseCallback(
    builder: NetRequestBuilder<Any?>,
    scope: ProducerScope<Either<NetException, Any?>>
) : ResponseCallback<Any?>() {
    val scope = scope
    val builder = builder
    override fun onCompleted() {
        super.onCompleted()
        builder.onCompleted.invoke()
        scope.close()
    }

    override fun onError(e: NetException?) {
        builder.onError.invoke(e)
        // A null error still yields a Left, built from LOCAL_UN_DEFINE_ERROR and "Unknown error".
        scope.trySendBlocking(
            e?.let { Either.Left(e) }
                ?: run { Either.Left(NetException(com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR, "Unknown error")) }
        )
        scope.close()
    }

    override fun onProgress(progress: Long, total: Long) {
        builder.onProgress.invoke(progress, total)
    }

    override fun onStart() {
        builder.onStart.invoke()
    }

    override fun onSuccess(o: Any?) {
        // The cast is unchecked: a null response or null data becomes Right(null), and the scope
        // stays open until onCompleted.
        val response = o as BaseApiResponse<String>?
        builder.onSuccess.invoke(response)
        scope.trySendBlocking(
            response?.data?.let { Either.Right(it) } ?: kotlin.run { Either.Right(null) })
    }

}
