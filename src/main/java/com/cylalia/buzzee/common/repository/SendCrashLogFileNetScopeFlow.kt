/*
 * Issues a single network request from a NetRequestBuilder and reports its outcome as Result
 * values on the ProducerScope channel. Callback events pass through a ResponseCallback, which
 * calls the builder's hooks, sends the response data or a wrapped failure into the channel, and
 * closes the channel on completion. The network call is chosen by builder.method. The producer
 * then stays suspended in awaitClose, disposing the request when the channel closes or the
 * producer is cancelled.
 */
package com.cylalia.buzzee.common.repository

import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.network
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

/**
 * The caller stays suspended until the channel is closed, either by onCompleted or by cancellation
 * of the producer.
 */
internal suspend fun ProducerScope<Result<String?>>.sendCrashLogFileFlow(builder: NetRequestBuilder<BaseApiResponse<String?>>) {
    val callback = object : ResponseCallback<Any?>() {
        override fun onSuccess(o: Any?) {
            // builder.onSuccess sees the whole response, and the collector sees only data; a null
            // response is emitted as Result.success(null).
            val data = o as BaseApiResponse<String?>?
            builder.onSuccess.invoke(data)
            // trySendBlocking holds the network callback thread until the value is taken or the
            // channel is closed, and its result is discarded.
            trySendBlocking(Result.success(data?.data))
        }

        override fun onError(e: NetException?) {
            // For example, an error with message "timeout" becomes Result.failure of a Throwable
            // with message "timeout" and cause e; with a null e, both message and cause are null.
            val result = Result.failure<String?>(Throwable(e?.message, e))
            trySendBlocking(result)
            // dispatchError is called only after the failure is in the channel and gets this
            // producer scope as an argument.
            AppHelper.dispatchError(builder, e, this@sendCrashLogFileFlow, e)
        }
        override fun onCompleted() {
            super.onCompleted()
            builder.onCompleted.invoke()
            // This close is what lets awaitClose resume and the collector's flow complete.
            close()
        }
        override fun onStart() {
            // onStart and onProgress only call builder hooks; the channel receives nothing from
            // them.
            builder.onStart.invoke()
        }
        override fun onProgress(l: Long, l1: Long) {
            builder.onProgress.invoke(l, l1)
        }
    }
    // With no else branch, this when must name every RequestMethod, so adding a method means
    // adding a branch here; the Disposable it yields is kept for awaitClose.
    val executeRequest: Disposable = when (builder.method) {
        RequestMethod.GET -> {
            network.executeGet(
                appendMapParameter(builder.params, builder.url), callback
            )
        }
        RequestMethod.GET_JSON -> {
            // The built URL and the raw params map are both handed to executeGetAllRaw.
            network.executeGetAllRaw(
                appendMapParameter(builder.params, builder.url),
                builder.params,
                callback
            )
        }
        RequestMethod.GET_NO_RULE -> {
            network.executeGetNoRule(builder.url, callback)
        }
        RequestMethod.POST -> {
            network.executePost(builder.url, builder.params, callback)
        }
        RequestMethod.POST_ASYNC -> {
            network.executePostAsync(builder.url, builder.params, callback)
        }
        RequestMethod.ZIP -> {
            // params pass through the one-argument appendMapParameter before posting, and url
            // stays as given.
            network.executePostZip(
                builder.url, appendMapParameter(builder.params), callback
            )
        }
        RequestMethod.UPLOAD_MULTI -> {
            network.executePostUpLoad(builder.url, builder.filePaths, callback)
        }
        RequestMethod.UPLOAD_FILE_WITH_PARAMS -> {
            network.executePostUpLoadFileAndParames(
                builder.url, builder.file, builder.params, callback
            )
        }
        RequestMethod.UPLOAD -> {
            // Only file is sent for UPLOAD; params and filePaths are not used.
            network.executeUpload(builder.url, builder.file, callback)
        }
        RequestMethod.POST_JSON -> {
            // Posts params when it is not empty; otherwise builder.requestBody is sent.
            if (builder.params.isNotEmpty()) {
                network.executePostAllRaw(builder.url, builder.params, callback)
            } else {
                network.executePostAllRaw(builder.url, builder.requestBody, callback)
            }
        }
        RequestMethod.POST_JSON_SYNC -> {
            network.executePostAllRawSync(builder.url, builder.params, callback)
        }
    }
    // Cancel the pending request when the flow collector goes away
    awaitClose { executeRequest.dispose() }
}
