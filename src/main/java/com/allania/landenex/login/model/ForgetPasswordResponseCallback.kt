/*
 * Turns network callback events into Either values on a producer channel, running the builder's
 * matching hook before each step. It accepts a builder of any type argument, yet results are still
 * read as BaseApiResponse<String>. Errors and completion both close the scope, letting the waiting
 * producer end.
 */
package com.allania.landenex.login.model

import arrow.core.Either
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class ForgetPasswordResponseCallback(
    builder: NetRequestBuilder<*>,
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
        // trySendBlocking waits on this thread while the channel is full; a missing exception is
        // replaced by an "Unknown error" NetException.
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
        // A null response or null data still sends Right(null).
        val response = o as BaseApiResponse<String>?
        builder.onSuccess.invoke(response)
        scope.trySendBlocking(
            response?.data?.let { Either.Right(it) } ?: kotlin.run { Either.Right(null) })
    }

}
