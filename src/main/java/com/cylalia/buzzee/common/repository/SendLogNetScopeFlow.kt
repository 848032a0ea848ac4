/*
 * Sends one request built from a NetRequestBuilder and emits its result into the ProducerScope
 * channel as a Result. The callback object links the network layer to the channel. It forwards
 * lifecycle events to builder hooks, sends success data or a failure, and closes the channel when
 * the request completes. The network method is picked from builder.method. awaitClose then keeps
 * the producer alive and disposes the request's Disposable when the channel closes or the producer
 * is cancelled.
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
 * Suspends until the channel is closed by onCompleted or the producer is cancelled, and only then
 * returns.
 */
internal suspend fun ProducerScope<Result<String?>>.sendLogFlow(builder: NetRequestBuilder<BaseApiResponse<String?>>) {
    val callback = object : ResponseCallback<Any?>() {
        override fun onSuccess(o: Any?) {
            // The full response is passed to builder.onSuccess, while the channel gets just its
            // data; a null response emits Result.success(null).
            val data = o as BaseApiResponse<String?>?
            builder.onSuccess.invoke(data)
            // Blocks the calling callback thread until the channel accepts the value or closes,
            // and the outcome of the send is not checked.
            trySendBlocking(Result.success(data?.data))
        }
        override fun onError(e: NetException?) {
            // The message of e is copied into a new Throwable with e as its cause, so collectors
            // can still reach the NetException.
            val result = Result.failure<String?>(Throwable(e?.message, e))
            trySendBlocking(result)
            // Called after the failure has been sent, with this producer scope among its
            // arguments.
            AppHelper.dispatchError(builder, e, this@sendLogFlow, e)
        }
        override fun onCompleted() {
            super.onCompleted()
            builder.onCompleted.invoke()
            // Closing here makes awaitClose run its dispose block and completes the flow for the
            // collector.
            close()
        }
        override fun onStart() {
            builder.onStart.invoke()
        }
        override fun onProgress(l: Long, l1: Long) {
            // Progress counts go straight to builder.onProgress without reaching the channel.
            builder.onProgress.invoke(l, l1)
        }
    }
    // Every RequestMethod needs a branch because this when is an expression without else; each
    // branch starts the request and returns its Disposable.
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
        // GET_NO_RULE passes only url, so params are not sent.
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
            // The one-argument appendMapParameter result of params is posted, with url passed as
            // is.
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
            // UPLOAD sends only file, so params and filePaths are left unused.
            network.executeUpload(builder.url, builder.file, callback)
        }
        RequestMethod.POST_JSON -> {
            // With params the map itself is posted; otherwise requestBody replaces it.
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
