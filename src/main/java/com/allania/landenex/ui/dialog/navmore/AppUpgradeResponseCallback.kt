/*
 * Turns a callback-style upgrade request into a coroutine channel: start, success, progress and
 * completion are passed to the request builder, and the upgrade outcome is sent into the producer
 * scope as a Result. Success sends the response's data, an error sends a failure wrapping the
 * exception, and completion closes the channel so the collector finishes.
 */
package com.allania.landenex.ui.dialog.navmore

import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import kotlin.Result
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class AppUpgradeResponseCallback(
    private val builder: NetRequestBuilder<AppUpgrade>,
    private val scope: ProducerScope<Result<AppUpgrade?>>
) : ResponseCallback<Any?>() {

    override fun onSuccess(data: Any?) {
        (data as BaseApiResponse<AppUpgrade?>?).apply {
            builder.onSuccess(data)
            scope.trySendBlocking(Result.success(this?.data))
        }
    }

    override fun onStart() {
        builder.onStart()
    }

    override fun onCompleted() {
        super.onCompleted()
        builder.onCompleted()
        // Closing after the builder is told ends the flow, so collection in CheckAppUpgradeLaunch
        // returns instead of waiting.
        scope.close()
    }

    override fun onError(e: NetException?) {
        // The failure reaches the channel before the error is dispatched to the builder.
        scope.trySendBlocking(Result.failure(Throwable(e?.message, e)))
        AppHelper.dispatchError(callback = builder, e, scope, e)
    }

    override fun onProgress(current: Long, total: Long) {
        builder.onProgress(current, total)
    }
}
