/*
 * Issues one network request, chosen by the builder's method, from inside a channel-producing
 * coroutine and keeps that producer open until its channel closes. One callback object, built
 * around this producer scope, is handed to whichever network call runs, so results reach the
 * flow's collector through it. The handle that call returns is kept until awaitClose, which ties
 * the request to the flow's lifetime.
 */
package com.cylalia.buzzee.common.repository

import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.network
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Must be called inside a producer such as callbackFlow or channelFlow, since awaitClose needs a
 * ProducerScope; it returns only after the channel closes.
 */
suspend fun ProducerScope<Result<String?>>.unBindToyFlow(builder: NetRequestBuilder<*>) {
    var rxCallback = UnBindToyCallback(builder, this)
    // The when has no else branch, so it must cover every RequestMethod constant and a new
    // constant fails compilation here until it gets a branch; each branch's result is kept in d.
    var d = when (builder.method) {
        // GET folds params into the URL query, while GET_JSON builds the same full URL and also
        // passes the map.
        RequestMethod.GET -> network
            .executeGet(
                url = appendMapParameter(map = builder.params, url = builder.url),
                callback = rxCallback
            )

        RequestMethod.GET_JSON -> network
            .executeGetAllRaw(
                allUrl = appendMapParameter(map = builder.params, url = builder.url),
                params = builder.params,
                callback = rxCallback
            )

        // GET_NO_RULE sends the bare URL and ignores params.
        RequestMethod.GET_NO_RULE -> network
            .executeGetNoRule(
                url = builder.url,
                callback = rxCallback
            )

        RequestMethod.POST -> network
            .executePost(
                url = builder.url,
                params = builder.params,
                callback = rxCallback
            )

        RequestMethod.POST_ASYNC -> network
            .executePostAsync(
                url = builder.url,
                params = builder.params,
                callback = rxCallback
            )

        // ZIP passes appendMapParameter called without a url, not the params map itself.
        RequestMethod.ZIP -> network
            .executePostZip(
                url = builder.url,
                params = appendMapParameter(map = builder.params),
                callback = rxCallback
            )

        // UPLOAD_MULTI takes filePaths, while the two single-file branches below take file.
        RequestMethod.UPLOAD_MULTI -> network
            .executePostUpLoad(
                url = builder.url,
                paths = builder.filePaths,
                callback = rxCallback
            )

        RequestMethod.UPLOAD_FILE_WITH_PARAMS -> network
            .executePostUpLoadFileAndParames(
                url = builder.url,
                path = builder.file,
                params = builder.params, callback = rxCallback
            )

        RequestMethod.UPLOAD -> network
            .executeUpload(
                url = builder.url,
                path = builder.file,
                callback = rxCallback
            )

        // POST_JSON with params sends the params map; otherwise the prebuilt requestBody
        // is sent instead of the map.
        RequestMethod.POST_JSON -> {
            if (builder.params.isNotEmpty()) {
                network
                    .executePostAllRaw(
                        url = builder.url,
                        params = builder.params,
                        callback = rxCallback
                    )
            } else {
                network
                    .executePostAllRaw(
                        url = builder.url,
                        body = builder.requestBody,
                        callback = rxCallback
                    )
            }
        }

        // POST_JSON_SYNC always sends the params map, even when it is empty, unlike POST_JSON.
        RequestMethod.POST_JSON_SYNC -> network
            .executePostAllRawSync(
                url = builder.url,
                params = builder.params,
                callback = rxCallback
            )
    }
    // Dispose the running request once the flow's channel is closed
    awaitClose(UnBindToyDisposeAction(d))
}
