/*
 * Turns a toy-strength request's outcome into an Either<NetException, ToyStrength?> sent on a
 * producer channel, and mirrors each lifecycle event to the builder first. An error becomes Left
 * and closes the channel at once. A success becomes Right, and the channel is closed later in
 * onCompleted.
 */
package com.cylalia.buzzee.common.repository

import arrow.core.Either
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.toy.bean.ToyStrength
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class ToyStrengthCallback(
    val builder: NetRequestBuilder<*>, val scope: ProducerScope<Either<NetException, ToyStrength?>>
) : ResponseCallback<BaseApiResponse<ToyStrength?>?>() {

    override fun onError(e: NetException?) {
        builder.onError(e)
        // A null exception is replaced by a local NetException with the LOCAL_UN_DEFINE_ERROR
        // code, so Left never carries null.
        val left = if (e != null) {
            Either.Left(e)
        } else {
            val errorException = NetException(
                com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR,
                "Unknown error"
            )
            Either.Left(errorException)
        }
        scope.trySendBlocking(left)
        // Closing here ends the producer's awaitClose even if onCompleted does not follow the
        // error.
        scope.close()
    }

    override fun onSuccess(value: BaseApiResponse<ToyStrength?>?) {
        val entity = value as BaseApiResponse<ToyStrength?>?
        builder.onSuccess(entity)
        // A null response and a response whose data is null both yield Right(null). Only present
        // data yields Right(it), so callers cannot tell the two null cases apart.
        val data =
            entity?.let {
                it.data?.let {
                    Either.Right(it)
                } ?: let {
                    Either.Right(null)
                }
            } ?: let {
                Either.Right(null)
            }
        scope.trySendBlocking(data)
    }

    override fun onStart() {
        builder.onStart()
    }

    override fun onCompleted() {
        super.onCompleted()
        builder.onCompleted()
        scope.close()
    }



    override fun onProgress(progress: Long, target: Long) {
        builder.onProgress(progress,target)
    }
}
