/*
 * Starts one network request through the shared network object and pipes its outcome into the
 * calling producer channel. The builder's method selects which network call runs. A
 * ChangeEmailResponseCallback receives the events, sends Either results into this ProducerScope,
 * and closes it on error or completion. awaitClose then suspends until that close or until the
 * collector cancels, and in both cases it disposes the request's Disposable.
 */
package com.allania.landenex.login.model

import arrow.core.Either
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.network
import com.cylalia.buzzee.common_bean.exception.NetException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Either<NetException, Any?>>.changeEmailFlow(netRequestBuilder: NetRequestBuilder<Any?>) {
    val callback = ChangeEmailResponseCallback(netRequestBuilder,this)
    // The when covers the RequestMethod values listed here. GET and GET_JSON build the address
    // from the params via appendMapParameter(url), while POST, POST_ASYNC and POST_JSON_SYNC send
    // the params map beside the url.
    val disposable = when (netRequestBuilder.method) {
        RequestMethod.GET_NO_RULE -> {
            network.executeGetNoRule(netRequestBuilder.url, callback)
        }

        RequestMethod.GET -> {
            network.executeGet(netRequestBuilder.params.appendMapParameter(netRequestBuilder.url), callback)
        }

        RequestMethod.POST_ASYNC -> {
            network.executePostAsync(netRequestBuilder.url, netRequestBuilder.params, callback)
        }

        RequestMethod.POST -> {
            network.executePost(netRequestBuilder.url, netRequestBuilder.params, callback)
        }

        RequestMethod.POST_JSON -> {
            // With params the map is posted; otherwise the prebuilt requestBody is sent
            // instead.
            if (netRequestBuilder.params.isNotEmpty()) {
                network.executePostAllRaw(netRequestBuilder.url, netRequestBuilder.params, callback)
            } else {
                network.executePostAllRaw(netRequestBuilder.url, netRequestBuilder.requestBody, callback)
            }
        }

        RequestMethod.POST_JSON_SYNC -> {
            network.executePostAllRawSync(netRequestBuilder.url, netRequestBuilder.params, callback)
        }

        RequestMethod.GET_JSON -> {
            network.executeGetAllRaw(netRequestBuilder.params.appendMapParameter(netRequestBuilder.url),
                netRequestBuilder.params,
                callback)
        }

        RequestMethod.UPLOAD -> {
            network.executeUpload(netRequestBuilder.url, netRequestBuilder.file, callback = callback)
        }

        RequestMethod.UPLOAD_MULTI -> {
            network.executePostUpLoad(netRequestBuilder.url, netRequestBuilder.filePaths, callback)
        }

        RequestMethod.UPLOAD_FILE_WITH_PARAMS -> {
            network.executePostUpLoadFileAndParames(netRequestBuilder.url,
                path = netRequestBuilder.file,
                netRequestBuilder.params,
                callback)
        }

        RequestMethod.ZIP -> {
            network.executePostZip(netRequestBuilder.url, (netRequestBuilder.params).appendMapParameter(), callback)
        }
    }!!
    // Without suspending here the producer would end before the callback delivers anything; the
    // block runs on both close and cancellation.
    awaitClose {
        ChangeEmailDisposeAction(disposable).invoke()
    }
}
