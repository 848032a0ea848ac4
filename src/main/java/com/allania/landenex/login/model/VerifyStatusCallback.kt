/*
 * Passes each network lifecycle event for a verification status request to the builder's hook of
 * the same name, then reports results on a producer channel. onError sends a Left and closes the
 * channel. onSuccess sends a Right holding the status or null and leaves closing to onCompleted.
 */
package com.allania.landenex.login.model

import arrow.core.Either
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import com.cylalia.buzzee.wear_data.user.bean.VerifyStatus
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class VerifyStatusCallback(
    val builder: NetRequestBuilder<*>,
    val scope: ProducerScope<Either<NetException, VerifyStatus?>>
) : ResponseCallback<BaseApiResponse<VerifyStatus>?>() {
    /**
     * Closes the channel after the builder's completion hook; nothing is sent here, so any success
     * value must already be in the channel.
     */
    override fun onCompleted() {
        super.onCompleted()
        builder.onCompleted.invoke()
        scope.close()
    }

    override fun onProgress(progress: Long, total: Long) {
        builder.onProgress.invoke(progress, total)
    }

    override fun onStart() {
        builder.onStart.invoke()
    }

    /**
     * Order matters: the builder hook runs first, then the Left is sent, then the channel closes.
     */
    override fun onError(e: NetException?) {
        builder.onError.invoke(e)
        // a missing exception is reported as an undefined local error
        scope.trySendBlocking(
            Either.Left(e ?: NetException(com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR, "Unknown error"))
        )
        scope.close()
    }

    /**
     * The payload is read from data; a missing response or a missing payload both arrive as
     * Right(null).
     */
    override fun onSuccess(o: BaseApiResponse<VerifyStatus>?) {

        val data = o as BaseApiResponse<VerifyStatus>?
        builder.onSuccess.invoke(data)
        if (data != null) {
            val status = data.data
            if (status != null) {
                scope.trySendBlocking(Either.Right(status))
            } else {
                scope.trySendBlocking(Either.Right(null))
            }
        } else {
            scope.trySendBlocking(Either.Right(null))
        }
    }
}
