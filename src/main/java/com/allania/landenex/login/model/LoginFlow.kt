/*
 * Runs one login request and delivers its outcome into the channel of the producer scope it
 * extends, so a collecting flow receives a single Either value. An anonymous ResponseCallback
 * passes each network event to the matching hook on the NetRequestBuilder, then turns success into
 * Right and failure into Left. The builder's method picks which network call starts the request,
 * and the returned handle is kept until the channel closes. Closing comes from onCompleted or
 * onError, after which awaitClose disposes the handle.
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
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Must run inside a ProducerScope such as that of callbackFlow or channelFlow; the function
 * suspends in awaitClose until the callbacks close the channel or the collector cancels.
 */
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun ProducerScope<Either<NetException, UserLoginBean?>>.loginFlow(builder: NetRequestBuilder<BaseApiResponse<UserLoginBean>>) {
    val responseCallback = object : ResponseCallback<BaseApiResponse<UserLoginBean>?>() {

        // The flow ends when the channel is closed here, not in onSuccess; a success with no later
        // onCompleted leaves the function suspended in awaitClose.
        override fun onCompleted() {
            super.onCompleted()
            builder.onCompleted.invoke()
            close()
        }

        override fun onError(exception: NetException?) {
            builder.onError.invoke(exception)
            // A null exception still yields a Left, built with the LOCAL_UN_DEFINE_ERROR code and
            // the message "Unknown error".
            trySendBlocking((exception?.let { Either.Left(it) }
                ?: Either.Left(NetException(com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR, "Unknown error"))))
            close()
        }

        override fun onSuccess(response: BaseApiResponse<UserLoginBean>?) {
            val result = response as BaseApiResponse<UserLoginBean>?
            builder.onSuccess.invoke(result)
            // A null response and a response whose data is null both send Right(null), so
            // collectors see null rather than a Left for an empty body; trySendBlocking blocks
            // this callback thread while the channel is full.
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
    // This when is used as a value and has no else branch, so each RequestMethod value needs a
    // branch here; the !! below requires the chosen call to return a non-null handle.
    val request = when (builder.method) {
        RequestMethod.GET -> {
            // GET merges params into the url through appendMapParameter; GET_NO_RULE below sends
            // builder.url alone and ignores params.
            network.executeGet(
                builder.params.appendMapParameter(builder.url),
                responseCallback
            )
        }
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
        // When params has entries the map is posted; when it is empty, builder.requestBody is
        // posted instead.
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
        RequestMethod.ZIP -> {
            network.executePostZip(
                builder.url, builder.params.appendMapParameter(), responseCallback
            )
        }
    }!!
    // Runs on close or on cancellation, so the request is disposed both after a normal finish and
    // when the collector stops early.
    awaitClose {
        request.dispose()
    }
}
