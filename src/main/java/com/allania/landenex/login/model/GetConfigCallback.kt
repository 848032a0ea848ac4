/*
 * Adapts a network ResponseCallback to a channel of Either values. Each event is first passed to
 * the matching hook on the builder, and then a result or error is sent and the channel closed. A
 * success always sends Right, carrying null when the response or its data is missing, while an
 * error sends Left.
 */
package com.allania.landenex.login.model

import arrow.core.Either
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class GetConfigCallback(
    private val builder: NetRequestBuilder<*>,
    private val producerScope: ProducerScope<Either<NetException, String?>>
) : ResponseCallback<Any?>() {

    override fun onStart() {
        builder.onStart.invoke()
    }

    override fun onSuccess(info: Any?) {
        val baseRsp = info as BaseApiResponse<String?>?
        builder.onSuccess.invoke(baseRsp)
        // Both branches give Right(null) when there is no data, so a success never sends Left.
        val either = if (baseRsp != null) {
            baseRsp.data?.let { data -> Either.Right(data) } ?: Either.Right(null)
        } else {
            Either.Right(null)
        }
        producerScope.trySendBlocking(either)
    }

    override fun onCompleted() {
        super.onCompleted()
        builder.onCompleted.invoke()
        // Closing lets awaitClose in the producer finish; if onError already closed the channel,
        // this close returns false and changes nothing.
        producerScope.close(null)
    }

    override fun onProgress(currentLength: Long, totalLength: Long) {
        builder.onProgress.invoke(currentLength, totalLength)
    }

    override fun onError(netException: NetException?) {
        builder.onError.invoke(netException)
        val finalException = netException
            ?: NetException(com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR, "Unknown error")
        producerScope.trySendBlocking(Either.Left(finalException))
        producerScope.close(null)
    }
}
