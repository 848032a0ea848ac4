/*
 * Connects a callback-based rules request to a producer channel. Each lifecycle callback first
 * calls the matching hook on the builder. Success and error then push an Either into the channel,
 * and completion or error closes it, which ends the flow.
 */
package com.allania.landenex.login.model

import arrow.core.Either
import com.component.dxhttp.NetException.Companion.LOCAL_UN_DEFINE_ERROR
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class DefaultAutoSaveResponseCallback(
    private val builder: NetRequestBuilder<*>,
    private val producer: ProducerScope<Either<NetException, List<RuleData>?>>
) : ResponseCallback<BaseApiResponse<List<RuleData>>?>() {
    override fun onSuccess(args: BaseApiResponse<List<RuleData>>?) {
        builder.onSuccess.invoke(args)
        // A null response and a response with null data both become Right(null), so consumers see
        // a success with no list rather than a failure.
        producer.trySendBlocking(
            args?.let { response ->
                response.data?.let {
                    Either.Right(it)
                } ?: kotlin.run {
                    Either.Right(null)
                }
            } ?: kotlin.run {
                Either.Right(null)
            }
        )
    }

    override fun onCompleted() {
        super.onCompleted()
        builder.onCompleted.invoke()
        // Closing here ends the consumer's flow once the request is done.
        producer.close()
    }

    override fun onStart() {
        builder.onStart.invoke()
    }

    override fun onProgress(currentBytes: Long, totalBytes: Long) {
        builder.onProgress.invoke(currentBytes, totalBytes)
    }

    /**
     * A null exception is replaced with a NetException carrying LOCAL_UN_DEFINE_ERROR, so the Left
     * always holds a value.
     */
    override fun onError(e: NetException?) {
        builder.onError.invoke(e)
        producer.trySendBlocking(
            e?.let {
                Either.Left(it)
            } ?: kotlin.run {
                Either.Left(NetException(LOCAL_UN_DEFINE_ERROR, "Unknown error"))
            }
        )
        // The channel is also closed on error, so the flow ends whether or not onCompleted
        // follows.
        producer.close()
    }

}
