/*
 * Runs one HTTP request and exposes its results as a cold Flow of Result values. The caller's
 * action fills a NetRequestBuilder, and the chosen RequestMethod decides which network call runs
 * with the shared responseCallback. Each result passes through an inner channelFlow into the outer
 * callbackFlow. The inner flow disposes the request handle when it closes, and the outer flow
 * closes once the inner flow ends.
 */
package com.cylalia.buzzee.common.network

import androidx.lifecycle.Lifecycle
import com.cylalia.buzzee.common.scope.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 网络请求方法
 * */
inline fun <reified T> netScopeFlow(
    method: RequestMethod,
    path: String,
    noinline action: NetRequestBuilder<T>.() -> Unit,
) = callbackFlow<Result<T>> {
    // Launched as a child so the producer block can reach its own awaitClose below; when the
    // collector cancels, this job is cancelled too.
    launch {
        val flow = withContext(Dispatchers.IO) {
            // method and url are set before action runs, so action can override them; the when
            // below reads builder.method only after action has run.
            val builder = NetRequestBuilder<T>()
            builder.method(method)
            builder.url(path)
            action(builder)
            // Only the flow object is built on IO; its body, including the request call, runs
            // later when it is collected on Main below.
            channelFlow<Result<T>> {
                val callback = responseCallback(builder)
                // With no else branch this when must cover every RequestMethod case, and the !!
                // throws NullPointerException if the chosen call returns null.
                val executeRequest = when (builder.method) {
                    RequestMethod.GET -> network.executeGet(
                        appendMapParameter(builder.params, builder.url),
                        callback
                    )

                    RequestMethod.GET_JSON -> network.executeGetAllRaw(
                        appendMapParameter(builder.params, builder.url),
                        builder.params,
                        callback
                    )

                    RequestMethod.GET_NO_RULE -> network.executeGetNoRule(builder.url, callback)
                    RequestMethod.POST -> network.executePost(builder.url, builder.params, callback)
                    RequestMethod.POST_ASYNC -> network.executePostAsync(
                        builder.url,
                        builder.params,
                        callback
                    )

                    RequestMethod.ZIP -> {
                        network.executePostZip(
                            builder.url,
                            appendMapParameter(builder.params),
                            callback
                        )
                    }

                    RequestMethod.UPLOAD_MULTI ->
                        network.executePostUpLoad(builder.url, builder.filePaths, callback)

                    RequestMethod.UPLOAD_FILE_WITH_PARAMS ->
                        network.executePostUpLoadFileAndParames(
                            builder.url,
                            builder.file,
                            builder.params,
                            callback
                        )

                    RequestMethod.UPLOAD -> network.executeUpload(builder.url, builder.file, callback)
                    RequestMethod.POST_JSON -> {
                        // With params the map is sent; otherwise the prebuilt requestBody is
                        // sent instead.
                        if (builder.params.isNotEmpty()) {
                            network.executePostAllRaw(builder.url, builder.params, callback)
                        } else {
                            network.executePostAllRaw(builder.url, builder.requestBody, callback)
                        }
                    }

                    RequestMethod.POST_JSON_SYNC -> network.executePostAllRawSync(
                        builder.url,
                        builder.params,
                        callback
                    )
                }!!
                // Suspends until the callback side closes the channel or collection is cancelled,
                // then disposes the request handle in either case.
                awaitClose {
                    executeRequest.dispose()
                }
            }
        }
        // Results are forwarded on the main dispatcher
        withContext(Dispatchers.Main) {
            flow.collect {
                // trySendBlocking blocks this Main-thread collector while the outer channel's
                // buffer is full, rather than dropping a result.
                trySendBlocking(it)
            }
        }
        // Closing the outer channel ends the flow for the collector and lets the final awaitClose
        // return.
        close()
    }
    // Keeps the outer flow open until the request completes or its collector cancels; callbackFlow throws if the block
    // returns without awaiting close.
    awaitClose()
}
