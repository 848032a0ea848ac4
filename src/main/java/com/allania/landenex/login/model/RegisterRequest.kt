/*
 * Turns one callback-driven network request into values sent on a coroutine channel. The function
 * runs inside a ProducerScope and builds a ResponseCallback that first relays each event to the
 * matching hook on the builder, then turns the outcome into an Either for the channel. The
 * builder's method picks which network call starts the request, and the Disposable it returns is
 * held until the channel closes. Success sends Right with the response data, error sends Left and
 * closes, and completion closes. awaitClose keeps the producer suspended so that late callbacks
 * can still send.
 */
package com.allania.landenex.login.model

import arrow.core.Either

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

internal suspend fun ProducerScope<Either<NetException, String?>>.registerRequest(builder: NetRequestBuilder<BaseApiResponse<String?>>) {
    // The callback is typed with Any?, so onSuccess has to cast what it receives to the response
    // type itself.
    val responseCallback = object : ResponseCallback<Any?>() {
        override fun onCompleted() {
            super.onCompleted()
            builder.onCompleted.invoke()
            // Closing the channel lets awaitClose at the end resume and dispose the request.
            close()
        }

        override fun onError(e: NetException?) {
            builder.onError.invoke(e)
            // A null exception is replaced by a local NetException carrying LOCAL_UN_DEFINE_ERROR,
            // so the collector gets a usable exception in every Left.
            val value = if (e != null) {
                Either.Left(e)
            } else {
                Either.Left(NetException(com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR, "Unknown error"))
            }
            // trySendBlocking blocks the callback thread while the channel buffer is full, and
            // returns a failed result instead of throwing if the channel is already closed.
            trySendBlocking(value)
            close()
        }

        override fun onProgress(progress: Long, total: Long) {
            builder.onProgress.invoke(progress, total)
        }

        override fun onStart() {
            builder.onStart.invoke()
        }

        override fun onSuccess(o: Any?) {
            // A value that is not a BaseApiResponse makes this cast throw ClassCastException
            // inside the callback.
            val res = o as BaseApiResponse<String?>?
            builder.onSuccess.invoke(res)
            val data = res?.data
            // Both branches yield Right, so a null response or null data reaches the collector as
            // Right(null) and not as an error; the channel stays open until onCompleted.
            val value = if (data != null) Either.Right(data) else Either.Right(null)
            trySendBlocking(value)
        }

    }

    // Each RequestMethod maps to exactly one network call; the !! on the result throws
    // NullPointerException if that call returns null, before awaitClose is reached.
    val disposable: Disposable = when (builder.method) {
        RequestMethod.GET -> {
            // GET carries its params only as query parameters merged into the URL.
            network.executeGet(
                appendMapParameter(
                    builder.params,
                    builder.url
                ), responseCallback
            )
        }
        // GET_JSON merges params into the URL and also passes the same map separately.
        RequestMethod.GET_JSON -> {
            network.executeGetAllRaw(
                appendMapParameter(
                    builder.params,
                    builder.url
                ), builder.params, responseCallback
            )
        }
        RequestMethod.GET_NO_RULE -> {
            network.executeGetNoRule(builder.url, responseCallback)
        }
        RequestMethod.POST -> {
            network.executePost(
                builder.url,
                builder.params,
                responseCallback
            )
        }
        RequestMethod.POST_ASYNC -> {
            network.executePostAsync(builder.url, builder.params, responseCallback)
        }
        RequestMethod.ZIP -> {
            network.executePostZip(
                builder.url,
                appendMapParameter(builder.params),
                responseCallback
            )
        }
        RequestMethod.UPLOAD_MULTI -> {
            network.executePostUpLoad(builder.url, builder.filePaths, responseCallback)
        }
        RequestMethod.UPLOAD_FILE_WITH_PARAMS -> {
            network.executePostUpLoadFileAndParames(
                builder.url,
                builder.file,
                builder.params,
                responseCallback
            )
        }
        RequestMethod.UPLOAD -> {
            network.executeUpload(builder.url, builder.file, responseCallback)
        }
        RequestMethod.POST_JSON -> {
            // A non-empty params map goes out as the raw map; otherwise the prebuilt requestBody is
            // sent instead of params.
            if (builder.params.isNotEmpty()) {
                network.executePostAllRaw(
                    builder.url,
                    builder.params,
                    responseCallback
                )
            } else {
                network.executePostAllRaw(
                    builder.url,
                    builder.requestBody,
                    responseCallback
                )
            }
        }
        // Unlike POST_JSON, this branch always sends params, even when the map is empty, and never
        // uses requestBody.
        RequestMethod.POST_JSON_SYNC -> {
            network.executePostAllRawSync(
                builder.url,
                builder.params,
                responseCallback
            )
        }
    }!!
    // Cancel the request once the collector stops listening
    awaitClose { disposable.dispose() }
}
