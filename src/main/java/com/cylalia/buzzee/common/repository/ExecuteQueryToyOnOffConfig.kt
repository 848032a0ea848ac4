/*
 * Exposes a callback-based request for a toy's switch configuration as a ProducerScope that emits
 * the response's ToySwitchConfig wrapped in Result. The callback forwards start, progress,
 * success, error and completion to the builder's hooks and writes outcomes into the channel. The
 * request is chosen by the builder's method, and the producer stays suspended until the callback
 * closes the channel. On close, the returned disposable is disposed.
 */
package com.cylalia.buzzee.common.repository

import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.network
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.toy.bean.ToySwitchConfig
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse

import kotlin.Result

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

/**
 * This must run inside a producer builder such as callbackFlow. It returns only after the channel
 * is closed or the collector stops.
 */
suspend fun ProducerScope<Result<ToySwitchConfig?>>.executeQueryToyOnOffConfig(
    builder: NetRequestBuilder<BaseApiResponse<ToySwitchConfig>>
) {
    // The scope is kept in a local because `this` inside the object below means the callback.
    val producerScope = this
    val callback = object : ResponseCallback<BaseApiResponse<ToySwitchConfig>?>() {

        override fun onSuccess(result: BaseApiResponse<ToySwitchConfig>?) {
            val response = result as BaseApiResponse<ToySwitchConfig>?
            builder.onSuccess.invoke(response)
            // A response without data is emitted as Result.success(null), so collectors must
            // handle a null config. The channel remains open after this.
            producerScope.trySendBlocking(
                Result.success(
                    response
                        ?.data
                )
            )
        }

        override fun onError(netException: NetException?) {
            // The error is emitted as a value first. close(netException) then completes the
            // channel exceptionally when the exception is non-null.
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
            // A completed request closes the channel normally, ending awaitClose.
            producerScope.close()
        }

        override fun onProgress(totalSize: Long, currentSize: Long) {
            builder.onProgress.invoke(totalSize, currentSize)
        }
    }
    // If the selected network call returns null, the `!!` throws before awaitClose is reached, so
    // nothing is disposed.
    val disposable = when (builder.method) {
        RequestMethod.GET -> network.executeGet(builder.params.appendMapParameter(builder.url), callback)
        RequestMethod.GET_NO_RULE -> network.executeGetNoRule(builder.url, callback)
        // With params the map is posted; otherwise the builder's request body is used.
        RequestMethod.POST_JSON -> if (builder.params.isNotEmpty()) network.executePostAllRaw(
            builder.url, builder.params, callback
        ) else network.executePostAllRaw(
            builder.url, builder.requestBody, callback
        )

        RequestMethod.POST -> network.executePost(builder.url, builder.params, callback)
        // POST and POST_ASYNC differ only in which network entry point receives the same url and
        // params.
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

        // POST_JSON_SYNC always sends the params map, even when it is empty, unlike POST_JSON
        // above.
        RequestMethod.POST_JSON_SYNC -> network.executePostAllRawSync(
            builder.url, builder.params, callback
        )
    }!!
    // Disposing on close cancels the underlying request if the collector stops before a callback
    // has closed the channel.
    awaitClose {
        disposable.dispose()
    }
}
