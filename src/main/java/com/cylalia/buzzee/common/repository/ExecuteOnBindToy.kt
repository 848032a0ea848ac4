/*
 * Turns a callback-style network request into values of a ProducerScope, emitting the response's
 * string data wrapped in Result. A ResponseCallback relays every lifecycle event to the matching
 * hook on the builder and pushes success or failure into the channel. The builder's method selects
 * which network call is made. The function then suspends in awaitClose until onCompleted or
 * onError closes the channel, and that close disposes the request.
 */
package com.cylalia.buzzee.common.repository

import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.network
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse

import kotlin.Result

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

suspend fun ProducerScope<Result<String?>>.executeOnBindToy(builder: NetRequestBuilder<BaseApiResponse<String>>) {
    // This is captured here because inside the callback object `this` would refer to the callback.
    val producerScope = this
    val callback = object : ResponseCallback<Any?>() {

        override fun onSuccess(result: Any?) {
            // The callback is typed Any?, so this cast only checks for BaseApiResponse. A result
            // of another class throws ClassCastException, and the String type argument is not
            // checked at all.
            val response = result as BaseApiResponse<String>?
            builder.onSuccess.invoke(response)
            // trySendBlocking may block the callback's thread while the channel is full. A null
            // response or null data is sent as Result.success(null). Success does not close the
            // channel; that waits for onCompleted.
            producerScope.trySendBlocking(
                Result.success(
                    response
                        ?.data
                )
            )
        }

        override fun onError(netException: NetException?) {
            // The failure value is sent before closing so a collector receives it. The close below
            // then also carries netException as the cause; a null exception gives a normal close.
            producerScope.trySendBlocking(
                Result.failure(
                    Throwable(
                        netException?.message,
                        netException
                    )
                )
            )
            builder.onError.invoke(netException)
            producerScope.close(netException)
        }

        override fun onStart() {
            builder.onStart.invoke()
        }

        override fun onCompleted() {
            super.onCompleted()
            builder.onCompleted.invoke()
            // Closing ends the awaitClose below, which lets the function return.
            producerScope.close()
        }

        override fun onProgress(totalSize: Long, currentSize: Long) {
            builder.onProgress.invoke(totalSize, currentSize)
        }
    }
    // Each RequestMethod is mapped to one network call. The `!!` throws NullPointerException if
    // the chosen call returns no disposable.
    val disposable = when (builder.method) {
        // For GET and GET_JSON, the params are combined with the url by appendMapParameter rather
        // than passed separately alone.
        RequestMethod.GET -> network.executeGet(builder.params.appendMapParameter(builder.url), callback)
        RequestMethod.GET_NO_RULE -> network.executeGetNoRule(builder.url, callback)
        // Params are sent as the map itself; otherwise the prepared request body is sent.
        RequestMethod.POST_JSON -> if (builder.params.isNotEmpty()) network.executePostAllRaw(
            builder.url, builder.params, callback
        ) else network.executePostAllRaw(
            builder.url, builder.requestBody, callback
        )

        RequestMethod.POST -> network.executePost(builder.url, builder.params, callback)
        RequestMethod.POST_ASYNC -> network.executePostAsync(builder.url, builder.params, callback)
        RequestMethod.ZIP -> network.executePostZip(
            builder.url, builder.params.appendMapParameter(), callback
        )

        RequestMethod.UPLOAD_FILE_WITH_PARAMS -> network.executePostUpLoadFileAndParames(
            builder.url, builder.file, builder.params, callback
        )

        RequestMethod.UPLOAD -> network.executeUpload(builder.url, builder.file, callback)
        RequestMethod.GET_JSON -> network.executeGetAllRaw(
            builder.params.appendMapParameter(builder.url), builder.params, callback
        )

        RequestMethod.UPLOAD_MULTI -> network.executePostUpLoad(
            builder.url, builder.filePaths, callback
        )

        RequestMethod.POST_JSON_SYNC -> network.executePostAllRawSync(
            builder.url, builder.params, callback
        )
    }!!
    // awaitClose runs its block when the channel is closed by the callback or cancelled by the
    // collector, so the in-flight request is disposed either way.
    awaitClose {
        disposable.dispose()
    }
}
