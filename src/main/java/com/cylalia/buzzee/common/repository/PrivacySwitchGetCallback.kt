/*
 * Bridges network callbacks for a privacy switch fetch into a coroutine channel. Progress and
 * lifecycle events go to the builder, results are sent as Result values, and completion closes the
 * channel.
 */
package com.cylalia.buzzee.common.repository

import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import com.cylalia.buzzee.wear_data.user.bean.UploadDataSwitch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * 隐私开关获取回调包装类
 */
internal class PrivacySwitchGetCallback(
    val builder: NetRequestBuilder<BaseApiResponse<UploadDataSwitch?>>,
    val scope: ProducerScope<Result<UploadDataSwitch?>>
) : ResponseCallback<BaseApiResponse<UploadDataSwitch?>?>() {

    override fun onCompleted() {
        super.onCompleted()
        builder.onCompleted()
        scope.close()
    }

    override fun onError(e: NetException?) {
        // A null exception still yields a failure, but with a null message and a null cause.
        val result = Result.failure<UploadDataSwitch?>(Throwable(e?.message, e))
        // trySendBlocking blocks the calling thread until the channel accepts the value or is
        // closed, and its outcome is ignored.
        scope.trySendBlocking(result)
        AppHelper.dispatchError(builder, e, scope, e)
    }

    override fun onProgress(currentProgress: Long, total: Long) {
        builder.onProgress(currentProgress, total)
    }

    override fun onStart() {
        builder.onStart()
    }

    override fun onSuccess(o: BaseApiResponse<UploadDataSwitch?>?) {
        val data = o as BaseApiResponse<UploadDataSwitch?>?
        builder.onSuccess(data)
        // A null response is sent as a success holding null, not as a failure.
        scope.trySendBlocking(Result.success(data?.data))
    }
}
