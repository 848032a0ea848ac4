/*
 * Starts the network request described by a NetRequestBuilder and feeds its results, as Result
 * values, into the ProducerScope channel that backs a flow. An anonymous ResponseCallback is the
 * bridge. It relays start, progress, success, error and completion to the builder's hooks, emits
 * success data or a failure into the channel, and closes the channel on completion. builder.method
 * selects which network call is made. The returned Disposable is disposed once awaitClose resumes.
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
 * Does not return until the channel is closed by onCompleted or the producer is cancelled.
 */
internal suspend fun ProducerScope<Result<String?>>.logFeaturesConfigFlow(builder: NetRequestBuilder<BaseApiResponse<String?>>) {
    val callback = object : ResponseCallback<Any?>() {
        override fun onSuccess(o: Any?) {
            // Only the data field of the response reaches the collector, while builder.onSuccess
            // gets the full response object; a null response still emits Result.success(null).
            val data = o as BaseApiResponse<String?>?
            builder.onSuccess.invoke(data)
            // The callback thread is blocked here until the channel accepts the value or is
            // closed, and the send result is ignored.
            trySendBlocking(Result.success(data?.data))
        }

        override fun onError(e: NetException?) {
            // The NetException is wrapped as the cause of a new Throwable that copies its message,
            // so the collector can reach the original error through cause.
            val result = Result.failure<String?>(Throwable(e?.message, e))
            trySendBlocking(result)
            // Runs after the failure has been queued, passing this producer scope along with the
            // builder and the error.
            AppHelper.dispatchError(builder, e, this@logFeaturesConfigFlow, e)
        }
        override fun onCompleted() {
            super.onCompleted()
            builder.onCompleted.invoke()
            // After close, awaitClose resumes and disposes the request, and the flow ends for its
            // collector.
            close()
        }
        override fun onStart() {
            builder.onStart.invoke()
        }
        // Progress values are forwarded unchanged to builder.onProgress and are never emitted to
        // the channel.
        override fun onProgress(l: Long, l1: Long) {
            builder.onProgress.invoke(l, l1)
        }
    }
    // The branches must list every RequestMethod because this when is used as a value with no
    // else; each branch starts the request and yields its Disposable.
    val executeRequest: Disposable = when (builder.method) {
        RequestMethod.GET -> {
            network.executeGet(
                appendMapParameter(builder.params, builder.url), callback
            )
        }
        RequestMethod.GET_JSON -> {
            // GET_JSON passes both the URL built from params and the params map itself.
            network.executeGetAllRaw(
                appendMapParameter(builder.params, builder.url),
                builder.params,
                callback
            )
        }
        RequestMethod.GET_NO_RULE -> {
            // Only url is sent for GET_NO_RULE; params are left out.
            network.executeGetNoRule(builder.url, callback)
        }
        RequestMethod.POST -> {
            network.executePost(builder.url, builder.params, callback)
        }
        RequestMethod.POST_ASYNC -> {
            network.executePostAsync(builder.url, builder.params, callback)
        }
        RequestMethod.ZIP -> {
            network.executePostZip(
                builder.url, appendMapParameter(builder.params), callback
            )
        }
        RequestMethod.UPLOAD_MULTI -> {
            // UPLOAD_MULTI uses filePaths and ignores params and file.
            network.executePostUpLoad(builder.url, builder.filePaths, callback)
        }
        RequestMethod.UPLOAD_FILE_WITH_PARAMS -> {
            network.executePostUpLoadFileAndParames(
                builder.url, builder.file, builder.params, callback
            )
        }
        RequestMethod.UPLOAD -> {
            // UPLOAD passes only file, and params are not sent.
            network.executeUpload(builder.url, builder.file, callback)
        }
        RequestMethod.POST_JSON -> {
            // Non-empty params are posted as the map; empty params are replaced by
            // requestBody.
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
