/*
 * Starts one config network request from inside a producer coroutine and keeps the producer open
 * until its channel closes. The builder's method chooses the network call. Every branch is given
 * the same GetConfigCallback, built from the builder and this producer, so responses reach the
 * channel through that callback. When the channel closes or its collector cancels, the Disposable
 * returned by the call is disposed.
 */
package com.allania.landenex.login.model

import arrow.core.Either
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod.*
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.network
import com.cylalia.buzzee.common_bean.exception.NetException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Must run inside a producer such as channelFlow or callbackFlow, and suspends until that channel
 * closes.
 */
private suspend fun ProducerScope<Either<NetException, String?>>.executeConfigNetwork(builder: NetRequestBuilder<*>) {
    val callback = GetConfigCallback(builder, this)
    // This when is an expression over RequestMethod. The trailing !! throws NullPointerException
    // if the chosen call returns null, before awaitClose is reached.
    val executeRequest = when (builder.method) {
        // GET and GET_JSON append params to the URL through appendMapParameter; GET_JSON also
        // passes the params map on its own.
        GET -> network.executeGet(appendMapParameter(builder.params, builder.url), callback)
        GET_JSON -> network.executeGetAllRaw(
            appendMapParameter(builder.params, builder.url),
            builder.params,
            callback
        )

        // GET_NO_RULE sends the bare URL and ignores params.
        GET_NO_RULE -> network.executeGetNoRule(builder.url, callback)
        POST -> network.executePost(builder.url, builder.params, callback)
        POST_ASYNC -> network.executePostAsync(builder.url, builder.params, callback)
        // ZIP posts the result of the one-argument appendMapParameter(params), not the raw map.
        ZIP -> network.executePostZip(builder.url, appendMapParameter(builder.params), callback)
        UPLOAD_MULTI -> network.executePostUpLoad(builder.url, builder.filePaths, callback)
        UPLOAD_FILE_WITH_PARAMS -> network.executePostUpLoadFileAndParames(
            builder.url,
            builder.file,
            builder.params,
            callback
        )

        UPLOAD -> network.executeUpload(builder.url, builder.file, callback)
        // With non-empty params the params map goes out as is; otherwise builder.requestBody is sent
        // instead of the map.
        POST_JSON -> if (builder.params.isNotEmpty()) {
            network.executePostAllRaw(
                builder.url,
                builder.params,
                callback
            )
        } else {
            network.executePostAllRaw(
                builder.url,
                builder.requestBody,
                callback
            )
        }

        POST_JSON_SYNC -> network.executePostAllRawSync(
            builder.url,
            builder.params,
            callback
        )
    }!!
    // awaitClose comes last. Without it the producer block would end and close the channel before
    // the callback could send a result.
    awaitClose {
        executeRequest.dispose()
    }
}
