/*
 * Sends one request built by a NetRequestBuilder and emits its result, a nullable String payload,
 * into the channel of the surrounding producer scope as an Either. The callback object forwards
 * every network event to the builder's own hook before acting, so those hooks still fire when the
 * result is consumed through the channel. onSuccess sends the value, onError sends a Left and
 * closes, and onCompleted closes. awaitClose keeps the function suspended until one of those
 * closes the channel or the collector cancels, then disposes the request.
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
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

@OptIn(ExperimentalCoroutinesApi::class)
suspend fun ProducerScope<Either<NetException, String?>>.registerFlow(builder: NetRequestBuilder<BaseApiResponse<String>>) {
    val responseCallback = object : ResponseCallback<BaseApiResponse<String>?>() {

        override fun onCompleted() {
            super.onCompleted()
            builder.onCompleted.invoke()
            close()
        }

        // The builder hook sees the original exception, possibly null, while the channel receives
        // a substituted NetException when it is null.
        override fun onError(exception: NetException?) {
            builder.onError.invoke(exception)
            trySendBlocking((exception?.let { Either.Left(it) }
                ?: Either.Left(NetException(com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR, "Unknown error"))))
            close()
        }

        override fun onSuccess(response: BaseApiResponse<String>?) {
            val result = response as BaseApiResponse<String>?
            builder.onSuccess.invoke(result)
            // Right(null) covers both a missing response and a response without data; because
            // onSuccess does not close the channel, a later onCompleted is needed to finish.
            trySendBlocking(
                result?.let { r -> r.data?.let { d -> Either.Right(d) } ?: Either.Right(null) }
                    ?: Either.Right(null))
        }

        // Progress and start events reach only the builder hooks; nothing is sent to the channel
        // for them.
        override fun onProgress(current: Long, total: Long) {
            builder.onProgress.invoke(current, total)
        }

        override fun onStart() {
            builder.onStart.invoke()
        }
    }
    // The network call is chosen by builder.method; because this when is used as a value without
    // else, a new RequestMethod constant must get a branch here.
    val request = when (builder.method) {
        RequestMethod.GET -> {
            network.executeGet(
                builder.params.appendMapParameter(builder.url),
                responseCallback
            )
        }
        // GET_JSON both merges params into the url and passes the same map as a separate argument.
        RequestMethod.GET_JSON -> {
            network.executeGetAllRaw(
                builder.params.appendMapParameter(builder.url),
                builder.params,
                responseCallback
            )
        }
        RequestMethod.GET_NO_RULE -> {
            network.executeGetNoRule(
                builder.url,
                responseCallback
            )
        }
        RequestMethod.POST -> {
            network.executePost(
                builder.url,
                builder.params,
                responseCallback
            )
        }
        RequestMethod.POST_ASYNC -> {
            network.executePostAsync(
                builder.url,
                builder.params,
                responseCallback
            )
        }
        // Posts params when it is not empty, otherwise posts builder.requestBody.
        RequestMethod.POST_JSON -> {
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
        RequestMethod.POST_JSON_SYNC -> {
            network.executePostAllRawSync(
                builder.url,
                builder.params,
                responseCallback
            )
        }
        RequestMethod.UPLOAD_FILE_WITH_PARAMS -> {
            network.executePostUpLoadFileAndParames(
                builder.url,
                builder.file,
                builder.params,
                responseCallback
            )
        }
        RequestMethod.UPLOAD_MULTI -> {
            network.executePostUpLoad(
                builder.url,
                builder.filePaths,
                responseCallback
            )
        }
        RequestMethod.UPLOAD -> {
            network.executeUpload(
                builder.url,
                builder.file,
                responseCallback
            )
        }
        // ZIP calls appendMapParameter with no url and passes that result together with
        // builder.url.
        RequestMethod.ZIP -> {
            network.executePostZip(
                builder.url, builder.params.appendMapParameter(), responseCallback
            )
        }
    }!!
    // dispose runs whenever the channel closes, whether by the callbacks or by cancellation of the
    // collecting coroutine.
    awaitClose {
        request.dispose()
    }
}
