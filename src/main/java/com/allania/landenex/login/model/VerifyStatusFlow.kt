/*
 * Fetches a VerifyStatus through a single network request and reports it through the producer
 * scope's channel as Either<NetException, VerifyStatus?>. Control starts at the when on
 * builder.method, which starts the request and keeps its handle, and moves into the callback
 * object, which the network layer drives. Each callback first calls the builder hook of the same
 * name and then writes to or closes the channel. The channel's close, from onError or onCompleted,
 * releases awaitClose, which disposes the handle.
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
import com.cylalia.buzzee.wear_data.user.bean.VerifyStatus
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

/**
 * onError closes right after sending its Left, while onSuccess leaves closing to onCompleted, so
 * the channel stays open between a success and completion.
 */
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun ProducerScope<Either<NetException, VerifyStatus?>>.verifyStatusFlow(builder: NetRequestBuilder<BaseApiResponse<VerifyStatus>>) {
    val responseCallback = object : ResponseCallback<BaseApiResponse<VerifyStatus>?>() {

        // super.onCompleted() runs before the builder hook and close(), so any work in the base
        // class happens while the channel is still open.
        override fun onCompleted() {
            super.onCompleted()
            builder.onCompleted.invoke()
            close()
        }

        override fun onError(exception: NetException?) {
            builder.onError.invoke(exception)
            // When exception is null, the Left holds a new NetException with code
            // LOCAL_UN_DEFINE_ERROR and message "Unknown error"; the builder hook above still
            // receives the null.
            trySendBlocking((exception?.let { Either.Left(it) }
                ?: Either.Left(NetException(com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR, "Unknown error"))))
            close()
        }

        override fun onSuccess(response: BaseApiResponse<VerifyStatus>?) {
            val result = response as BaseApiResponse<VerifyStatus>?
            builder.onSuccess.invoke(result)
            // Sends Right(data), or Right(null) if the response or its data is null;
            // trySendBlocking waits for channel space on the callback thread and does not throw if
            // the channel is already closed.
            trySendBlocking(
                result?.let { r -> r.data?.let { d -> Either.Right(d) } ?: Either.Right(null) }
                    ?: Either.Right(null))
        }

        override fun onProgress(current: Long, total: Long) {
            builder.onProgress.invoke(current, total)
        }

        override fun onStart() {
            builder.onStart.invoke()
        }
    }
    // This is the handle that awaitClose disposes; !! makes a null return from any branch throw
    // NullPointerException before awaitClose is reached.
    val disposable =
        when (builder.method) {
            RequestMethod.GET -> {
                network.executeGet(
                    builder.params.appendMapParameter(builder.url), responseCallback
                )
            }
            RequestMethod.GET_JSON -> {
                network.executeGetAllRaw(
                    builder.params.appendMapParameter(builder.url), builder.params, responseCallback
                )
            }
            // GET_NO_RULE passes builder.url unchanged, so params do not reach this request.
            RequestMethod.GET_NO_RULE -> {
                network.executeGetNoRule(builder.url, responseCallback)
            }
            RequestMethod.POST -> {
                network.executePost(
                    builder.url, builder.params,
                    responseCallback
                )
            }
            RequestMethod.POST_ASYNC -> {
                network.executePostAsync(
                    builder.url, builder.params,
                    responseCallback
                )
            }
            // With non-empty params the map itself is posted; otherwise builder.requestBody is
            // sent instead of params.
            RequestMethod.POST_JSON -> {
                if (builder.params.isNotEmpty()) {
                    network.executePostAllRaw(
                        builder.url, builder.params, responseCallback
                    )
                } else {
                    network.executePostAllRaw(
                        builder.url, builder.requestBody,
                        responseCallback
                    )
                }
            }
            RequestMethod.POST_JSON_SYNC -> {
                network.executePostAllRawSync(
                    builder.url, builder.params,
                    responseCallback
                )
            }
            RequestMethod.UPLOAD_FILE_WITH_PARAMS -> {
                network.executePostUpLoadFileAndParames(
                    builder.url, builder.file, builder.params,
                    responseCallback
                )
            }
            // UPLOAD_MULTI sends builder.filePaths, while UPLOAD and UPLOAD_FILE_WITH_PARAMS send
            // builder.file; only UPLOAD_FILE_WITH_PARAMS also sends params.
            RequestMethod.UPLOAD_MULTI -> {
                network.executePostUpLoad(
                    builder.url, builder.filePaths,
                    responseCallback
                )
            }
            RequestMethod.UPLOAD -> {
                network.executeUpload(
                    builder.url, builder.file,
                    responseCallback
                )
            }
            RequestMethod.ZIP -> {
                network.executePostZip(
                    builder.url,
                    builder.params.appendMapParameter(), responseCallback
                )
            }
        }!!
    // Also reached when the collector cancels before any callback arrives, so an in-flight request
    // is disposed in that case too.
    awaitClose {
        disposable.dispose()
    }
}
