/*
 * Bridges a network response callback into a coroutine producer channel. Each event is first
 * passed to the builder's own handler. Failures and results are then sent to the producer as
 * Either values. An error closes the channel at once, while a success only sends and leaves the
 * close to onCompleted.
 */
package com.cylalia.buzzee.common.repository

import arrow.core.Either
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.AutoDisguisingDevice
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class AutoRemoveDisguisingDeviceCallback(
    private val builder: NetRequestBuilder<List<AutoDisguisingDevice>>,
    private val producer: ProducerScope<Either<NetException, List<AutoDisguisingDevice>?>>
) : ResponseCallback<BaseApiResponse<List<AutoDisguisingDevice>>?>() {
    override fun onError(exception: NetException?) {
        builder.onError(exception)
        // A null exception still becomes a Left, with a local undefined-error code, so collectors
        // never get an error event without a value.
        val result = when {
            exception != null -> Either.Left(exception)
            else -> Either.Left(
                NetException(com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR, "Unknown error")
            )
        }
        // trySendBlocking blocks the callback thread until the channel takes the value or is
        // closed.
        producer.trySendBlocking(result)
        producer.close()
    }

    override fun onSuccess(data: BaseApiResponse<List<AutoDisguisingDevice>>?) {
        @Suppress("UNCHECKED_CAST")
        val response = data as BaseApiResponse<List<AutoDisguisingDevice>>?
        builder.onSuccess(response)
        // A null response counts as a success carrying null, not as an error.
        val result = when (response) {
            null -> Either.Right(null)
            else -> Either.Right(response.data)
        }

        producer.trySendBlocking(result)

    }

    override fun onProgress(current: Long, total: Long) {
        builder.onProgress(current, total)
    }

    override fun onStart() {
        builder.onStart()
    }

    override fun onCompleted() {
        super.onCompleted()
        builder.onCompleted()
        producer.close()
    }
}
