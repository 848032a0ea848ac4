/*
 * Runs one network request described by a NetRequestBuilder and turns its callback events into
 * Result values sent through the ProducerScope channel, so a flow collector receives the outcome.
 * A ResponseCallback forwards each lifecycle event to the matching builder hook. It sends success
 * or failure into the channel and closes the channel when the request completes. The request is
 * started by choosing the network call that matches builder.method. Its Disposable is held until
 * awaitClose returns and is then disposed.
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
 * Suspends at awaitClose until onCompleted closes the channel or the producer is cancelled, so the
 * calling coroutine stays busy for the whole request.
 */
internal suspend fun ProducerScope<Result<String?>>.exceptionLogFlow(builder: NetRequestBuilder<BaseApiResponse<String?>>) {
    val callback = object : ResponseCallback<Any?>() {
        override fun onSuccess(o: Any?) {
            // The whole response goes to builder.onSuccess, but only its data field is emitted; a
            // null response is emitted as Result.success(null).
            val data = o as BaseApiResponse<String?>?
            builder.onSuccess.invoke(data)
            // trySendBlocking blocks the callback thread until the channel takes the value or is
            // closed; the returned ChannelResult is not checked.
            trySendBlocking(Result.success(data?.data))
        }

        override fun onError(e: NetException?) {
            // Example: a NetException with message "timeout" becomes a failure whose Throwable has
            // message "timeout" and that exception as cause; a null e gives a Throwable with null
            // message and null cause.
            val result = Result.failure<String?>(Throwable(e?.message, e))
            trySendBlocking(result)
            // The failure is queued before dispatchError runs; dispatchError receives the builder,
            // the error and this producer scope.
            AppHelper.dispatchError(builder, e, this@exceptionLogFlow, e)
        }
        override fun onCompleted() {
            super.onCompleted()
            builder.onCompleted.invoke()
            // Closing the channel lets awaitClose return and lets the collector finish after the
            // last Result sent.
            close()
        }
        // Start and progress events only reach the builder hooks; nothing is sent to the channel
        // for them.
        override fun onStart() {
            builder.onStart.invoke()
        }
        override fun onProgress(l: Long, l1: Long) {
            builder.onProgress.invoke(l, l1)
        }
    }
    // A when used as a value with no else must cover every RequestMethod, so a new method needs a
    // branch here before the code compiles; each branch yields the Disposable of the started
    // request.
    val executeRequest: Disposable = when (builder.method) {
        RequestMethod.GET -> {
            network.executeGet(
                appendMapParameter(builder.params, builder.url), callback
            )
        }
        RequestMethod.GET_JSON -> {
            network.executeGetAllRaw(
                appendMapParameter(builder.params, builder.url),
                builder.params,
                callback
            )
        }
        RequestMethod.GET_NO_RULE -> {
            // GET_NO_RULE sends url alone, and params are not passed.
            network.executeGetNoRule(builder.url, callback)
        }
        RequestMethod.POST -> {
            network.executePost(builder.url, builder.params, callback)
        }
        RequestMethod.POST_ASYNC -> {
            network.executePostAsync(builder.url, builder.params, callback)
        }
        RequestMethod.ZIP -> {
            // params go through the one-argument appendMapParameter, and url is passed unchanged.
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
            // UPLOAD sends only file; params and filePaths are not used.
            network.executeUpload(builder.url, builder.file, callback)
        }
        RequestMethod.POST_JSON -> {
            // A non-empty params map is sent as is; otherwise the prebuilt requestBody is posted
            // instead of params.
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
