/*
 * Connects a network request's ResponseCallback to a producer channel of Result<String?>, passing
 * each lifecycle event on to the builder as well. A success sends the response's data, an error
 * sends a failure, and completion closes the channel, which ends any awaitClose waiting on it.
 */
package com.cylalia.buzzee.common.repository

import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class ToyConfigUpdateCallback(
    private val builder: NetRequestBuilder<*>,
    private val scope: ProducerScope<Result<String?>>,
) : ResponseCallback<Any?>() {

    override fun onError(e: NetException?) {
        // The failure is sent before AppHelper.dispatchError runs. Its Throwable keeps the
        // NetException as cause, and both are null when e is null.
        scope.trySendBlocking(Result.failure(Throwable(e?.message, e)))
        AppHelper.dispatchError(builder, e, scope, e)

    }

    override fun onSuccess(value: Any?) {
        val entity = value as BaseApiResponse<String?>?
        builder.onSuccess(entity)
        scope.trySendBlocking(Result.success(entity?.data))
    }

    override fun onStart() {
        builder.onStart()
    }

    override fun onCompleted() {
        super.onCompleted()
        builder.onCompleted()
        // Closing the channel after builder.onCompleted lets a producer suspended in awaitClose
        // resume.
        scope.close()
    }



    override fun onProgress(progress: Long, target: Long) {
        builder.onProgress(progress,target)
    }
}
