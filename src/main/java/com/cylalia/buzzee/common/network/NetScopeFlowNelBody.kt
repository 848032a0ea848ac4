/*
 * Wraps one callback-driven network request as a producer of Either values. The builder's method
 * picks which network call runs, and a ResponseCallback forwards each event to the builder's own
 * hooks before acting on the channel. A success sends Right holding the response's data, or
 * Right(null) when the response or its data is missing; a failure sends Left and closes the
 * channel, as does completion. The producer then suspends in awaitClose, disposing the request
 * once the channel closes or the collector cancels.
 */
package com.cylalia.buzzee.common.network

import arrow.core.Either
import com.component.dxhttp.NetException.Companion.LOCAL_UN_DEFINE_ERROR
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

/**
 * 返回[Either]
 */
suspend fun <T> ProducerScope<Either<NetException, T?>>.netScopeFlowNelBody(builder: NetRequestBuilder<T>) {
    val callback = object : ResponseCallback<BaseApiResponse<T>>() {
        override fun onCompleted() {
            super.onCompleted()
            builder.onCompleted()
            // Without this close, awaitClose below never returns and a collector's flow does not
            // complete after a success.
            close()
        }

        override fun onStart() {
            builder.onStart()
        }

        override fun onError(e: NetException?) {
            builder.onError(e)
            // trySendBlocking lets this non-suspending callback deliver the value, blocking its
            // thread while the channel is full.
            trySendBlocking(
                if (e != null)
                    Either.Left(e)
                else {
                    // A null exception becomes a local undefined-error NetException, so every Left
                    // carries an exception.
                    Either.Left(
                        NetException(
                            LOCAL_UN_DEFINE_ERROR,
                            "Unknown error"
                        )
                    )
                }
            )
            close()
        }

        override fun onSuccess(t: BaseApiResponse<T>?) {
            builder.onSuccess(t)
            // The channel stays open after a success; only onCompleted, onError or cancellation
            // ends the flow.
            trySendBlocking(
                t?.data?.let {
                    Either.Right(it)
                } ?: Either.Right(null)
            )

        }

        override fun onProgress(uploadSize: Long, fileSize: Long) {
            builder.onProgress(uploadSize, fileSize)
        }
    }
    // Dispatch the request according to the builder's method
    val disposable = when (builder.method) {
        // GET and GET_JSON append params to the URL; GET_JSON also hands the same map over
        // separately.
        RequestMethod.GET -> network.executeGet(builder.params.appendMapParameter(builder.url), callback)
        RequestMethod.GET_JSON -> network.executeGetAllRaw(
            builder.params.appendMapParameter(builder.url),
            builder.params,
            callback
        )
        RequestMethod.GET_NO_RULE -> network.executeGetNoRule(builder.url, callback)
        RequestMethod.POST -> network.executePost(builder.url, builder.params, callback)
        RequestMethod.POST_ASYNC -> network.executePostAsync(builder.url, builder.params, callback)
        RequestMethod.ZIP -> network.executePostZip(builder.url, builder.params.appendMapParameter(), callback)
        RequestMethod.UPLOAD_MULTI -> network.executePostUpLoad(builder.url, builder.filePaths, callback)
        RequestMethod.UPLOAD_FILE_WITH_PARAMS -> network.executePostUpLoadFileAndParames(
            builder.url,
            builder.file,
            builder.params,
            callback
        )
        RequestMethod.UPLOAD -> network.executeUpload(builder.url, builder.file, callback)
        // A non-empty params map is sent as is; otherwise the prebuilt requestBody is sent instead.
        RequestMethod.POST_JSON -> if (builder.params.isNotEmpty()) {
            network.executePostAllRaw(builder.url, builder.params, callback)
        } else {
            network.executePostAllRaw(builder.url, builder.requestBody, callback)
        }
        RequestMethod.POST_JSON_SYNC -> network.executePostAllRawSync(builder.url, builder.params, callback)
    }!!
    awaitClose {
        disposable.dispose()
    }
}
