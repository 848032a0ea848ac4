/*
 * Adapts a ResponseCallback to a ProducerScope of Either<NetException, VerifyManageBean?>,
 * forwarding every lifecycle event to the builder. A success is sent as Right carrying the
 * response's data, and an error as Left. Both onError and onCompleted close the scope, which ends
 * the producer's awaitClose and completes the flow.
 */
package com.cylalia.buzzee.common.repository

import arrow.core.Either
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import com.cylalia.buzzee.wear_data.user.bean.VerifyManageBean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class VerifyManageCallback constructor(
    private val builder: NetRequestBuilder<*>,
    private val scope: ProducerScope<Either<NetException, VerifyManageBean?>>
) : ResponseCallback<BaseApiResponse<VerifyManageBean?>?>() {
    override fun onSuccess(value: BaseApiResponse<VerifyManageBean?>?) {
        val data = value as BaseApiResponse<VerifyManageBean?>?
        builder.onSuccess(data)
        // Right may carry null when the response or its data field is null.
        val either = Either.Right<VerifyManageBean?>(
            data?.data
        )
        scope.trySendBlocking(either)
    }

    override fun onProgress(current: Long, count: Long) {
        builder.onProgress(current, count)
    }

    override fun onError(e: NetException?) {
        builder.onError(e)
        // A null exception is replaced with a LOCAL_UN_DEFINE_ERROR NetException, so collectors
        // always get a non-null Left.
        scope.trySendBlocking(
            if (e != null) Either.Left(e)
            else Either.Left(NetException(com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR, "Unknown error"))
        )
        // Closes right after the error is sent. If onCompleted later closes again, that second
        // close returns false and has no effect.
        scope.close()
    }

    override fun onStart() {
        builder.onStart()
    }

    override fun onCompleted() {
        super.onCompleted()
        builder.onCompleted()
        scope.close()
    }
}
