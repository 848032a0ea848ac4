/*
 * Sends a paged article request on the IO dispatcher, turns its callbacks into a flow of Either
 * results and relays that flow into the caller's producer scope. loadArticles gets the flow from
 * fetchArticles, then collects it in an AppScope on the main dispatcher and sends each item to its
 * own channel. Inside fetchArticles, the callback passes every event on to the builder's hooks. It
 * sends Right with the data on success and Left on error, and closes the flow on completion or
 * error, which disposes the running request.
 */
package com.landenex.home.ui.home

import androidx.lifecycle.Lifecycle
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.network
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.achievement.ArticlesData
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Returns as soon as the collector is launched. Collection then runs in the AppScope, not in this
 * producer's scope, so the caller's channel keeps getting items until onCompleted or onError
 * closes the inner flow or the AppScope ends.
 */
suspend fun ProducerScope<Either<NetException, ArticlesData?>>.loadArticles(
    method: RequestMethod,
    path: String,
) {
    val flow = fetchArticles(method = method, path = path)
    // Forward every result on the main thread until the scope is destroyed
    AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
        flow.collect {
            trySendBlocking(it)
        }
    }
}

/**
 * withContext(IO) covers only building the request and creating the flow. callbackFlow is cold, so
 * its block, which starts the network call, runs when the flow is collected, in the collector's
 * context.
 */
private suspend fun fetchArticles(
    method: RequestMethod,
    path: String,
): Flow<Either<NetException, ArticlesData?>> = withContext(Dispatchers.IO) {
    val builder = NetRequestBuilder<ArticlesData>()
    builder.method(method)
    builder.url(path)
    // Fixed query for the first page of 15 articles in one category. For GET these params are
    // appended to the URL, and for POST they are sent with the body.
    builder.requestParams(
        "pageSize" to 15,
        "pageNumber" to 1,
        "category" to "Stream Master Mobile"
    )
    callbackFlow {
        val callback = object : ResponseCallback<BaseApiResponse<ArticlesData>>() {
            override fun onCompleted() {
                super.onCompleted()
                builder.onCompleted.invoke()
                close()
            }

            override fun onError(e: NetException?) {
                builder.onError.invoke(e)
                // A null error is replaced by a local undefined-error exception, so subscribers
                // always receive a Left and never a null.
                var res = if (e != null) {
                    e.left()
                } else {
                    NetException(
                        com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR,
                        "Unknown error"
                    ).left()
                }
                trySendBlocking(res)
                close()
            }

            override fun onProgress(current: Long, max: Long) {
                builder.onProgress.invoke(current, max)
            }

            override fun onStart() {
                builder.onStart.invoke()
            }

            override fun onSuccess(bean: BaseApiResponse<ArticlesData>?) {
                builder.onSuccess.invoke(bean)
                // data may be null and is still wrapped as Right. The flow stays open after
                // success until onCompleted closes it.
                trySendBlocking(bean?.data.right())
            }
        }
        // Chooses the network call by the method set on the builder. The returned handle is
        // non-null asserted, so a null handle throws inside the flow instead of reaching
        // awaitClose.
        val executeRequest = when (builder.method) {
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
            // With params the map is posted; otherwise the built request body is posted.
            RequestMethod.POST_JSON -> if (builder.params.isNotEmpty()) {
                network.executePostAllRaw(builder.url, builder.params, callback)
            } else {
                network.executePostAllRaw(builder.url, builder.requestBody, callback)
            }
            RequestMethod.POST_JSON_SYNC -> network.executePostAllRawSync(builder.url, builder.params, callback)
        }!!
        // Cancel the running request once the flow is closed
        awaitClose { executeRequest.dispose() }
    }
}
