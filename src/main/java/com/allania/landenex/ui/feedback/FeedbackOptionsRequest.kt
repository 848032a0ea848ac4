/*
 * Runs a feedback request inside a producer scope and keeps the scope open until the request ends.
 * The builder's method picks the network call, and one callback turns its responses into Either
 * values on the channel. The callback closes the channel itself on completion or error, which lets
 * awaitClose return and dispose the call's handle.
 */
package com.allania.landenex.ui.feedback

import arrow.core.Either
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod.*
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.network
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.app.bean.FeedbackOption
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun <T> ProducerScope<Either<NetException, List<FeedbackOption>>>.executeFeedbackRequest(
    builder: NetRequestBuilder<T>
) {
    val callback = FeedbackOptionsResponseCallback(builder, this)
    // Used as an expression with no else branch, so every method must be covered. The !! throws
    // NullPointerException if the chosen call returns null, before awaitClose is reached.
    val disposable = when (builder.method) {
        // GET appends the params to the URL. GET_JSON does the same and also passes the map again
        // as its own argument.
        GET -> network.executeGet(appendMapParameter(builder.params, builder.url), callback)
        GET_JSON -> network.executeGetAllRaw(
            appendMapParameter(builder.params, builder.url),
            builder.params,
            callback
        )
        // Uses the bare URL and leaves the params out.
        GET_NO_RULE -> network.executeGetNoRule(builder.url, callback)
        POST -> network.executePost(builder.url, builder.params, callback)
        POST_ASYNC -> network.executePostAsync(builder.url, builder.params, callback)
        // Only the params are given to appendMapParameter here, without the URL.
        ZIP -> network.executePostZip(
            builder.url,
            appendMapParameter(builder.params),
            callback
        )
        UPLOAD_MULTI -> network.executePostUpLoad(builder.url, builder.filePaths, callback)
        UPLOAD_FILE_WITH_PARAMS -> network.executePostUpLoadFileAndParames(
            builder.url,
            builder.file,
            builder.params,
            callback
        )
        UPLOAD -> network.executeUpload(builder.url, builder.file, callback)
        // A non-empty params map goes through the params overload and an empty one through
        // requestBody.
        POST_JSON -> when (builder.params.isNotEmpty()) {
            true -> network.executePostAllRaw(
                builder.url,
                builder.params,
                callback
            )
            else -> network.executePostAllRaw(
                builder.url,
                builder.requestBody,
                callback
            )
        }
        POST_JSON_SYNC -> network.executePostAllRawSync(builder.url, builder.params, callback)
    }!!
    // Cancel the running request when the channel closes
    awaitClose { disposable.dispose() }
}
