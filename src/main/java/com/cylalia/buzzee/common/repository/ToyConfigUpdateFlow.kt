/*
 * Runs the request described by a NetRequestBuilder inside a producer coroutine and streams its
 * result as Result<String?> through ToyConfigUpdateCallback. The builder's method picks one
 * network call, and every call receives the same callback. The function then suspends in
 * awaitClose until the callback closes the channel or the collector cancels. After that it
 * disposes the request handle, so the caller must supply the ProducerScope from a producer
 * builder.
 */
package com.cylalia.buzzee.common.repository

import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.network
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Result<String?>>.toyConfigUpdateFlow(builder: NetRequestBuilder<*>) {
    // The callback gets this scope so it can send results and close the channel that awaitClose
    // waits on.
    val callback = ToyConfigUpdateCallback(builder, this)

    // The when is used as a value, so each branch must return the handle that is disposed when the
    // channel closes.
    val request = when (builder.method) {
        // GET builds the URL from builder.params with appendMapParameter. GET_JSON builds the same
        // URL and also passes the raw map.
        RequestMethod.GET -> network.executeGet(url = appendMapParameter(builder.params, builder.url), callback = callback)
        RequestMethod.GET_JSON -> network.executeGetAllRaw(
            allUrl = appendMapParameter(builder.params, builder.url),
            callback = callback,
            params = builder.params
        )
        // GET_NO_RULE sends builder.url unchanged, so builder.params take no part in this request.
        RequestMethod.GET_NO_RULE -> network.executeGetNoRule(
            builder.url, callback = callback)
        RequestMethod.POST -> network.executePost(
            url = builder.url,
            params = builder.params,
            callback = callback
        )
        RequestMethod.POST_ASYNC -> network.executePostAsync(
            url = builder.url,
            params = builder.params,
            callback = callback
        )
        // ZIP sends the map produced by the one-argument appendMapParameter, not builder.params
        // themselves.
        RequestMethod.ZIP -> network.executePostZip(
            url =builder.url,
            params = appendMapParameter(builder.params),
            callback = callback
        )

        // The upload branches differ in what they send: filePaths for UPLOAD_MULTI, params plus
        // file for UPLOAD_FILE_WITH_PARAMS, and only file for UPLOAD.
        RequestMethod.UPLOAD_MULTI -> network.executePostUpLoad(
            url = builder.url,
            callback = callback,
            paths = builder.filePaths
        )
        RequestMethod.UPLOAD_FILE_WITH_PARAMS -> network.executePostUpLoadFileAndParames(
            url = builder.url,
            params = builder.params,
            path = builder.file,
            callback = callback
        )
        RequestMethod.UPLOAD -> network.executeUpload(
            url = builder.url,
            path = builder.file, callback = callback
        )
        // With params the call posts the map. Otherwise it sends builder.requestBody.
        RequestMethod.POST_JSON -> {
            if (builder.params.isNotEmpty()) {
                network.executePostAllRaw(
                    url = builder.url,
                    params = builder.params,
                    callback = callback
                )
            } else {
                network.executePostAllRaw(
                    url = builder.url,
                    body = builder.requestBody,
                    callback = callback
                )
            }
        }
        RequestMethod.POST_JSON_SYNC -> network.executePostAllRawSync(
            url = builder.url,
            params = builder.params,
            callback = callback
        )
    }
    // This suspends until the channel is closed or cancelled, then disposes the request so a
    // cancelled collector does not leave it running.
    awaitClose {
        request.dispose()
    }
}
