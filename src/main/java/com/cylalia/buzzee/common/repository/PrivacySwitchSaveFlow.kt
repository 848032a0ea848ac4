/*
 * Starts one network request described by a NetRequestBuilder and ties it to a ProducerScope of
 * Either values, so it runs inside a channel-backed flow producer. invoke picks the network call
 * from builder.method and hands each call a PrivacySwitchSaveCallback built from the same builder
 * and scope. It then suspends in awaitClose until the channel closes. When that happens,
 * PrivacySwitchSaveDispose is run with the disposable the call returned.
 */
package com.cylalia.buzzee.common.repository

import arrow.core.Either
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.network
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Holds a single request description; each invoke call issues a new request from it.
 */
class PrivacySwitchSaveFlow(
    private val builder: NetRequestBuilder<*>,

    ) {
    /**
     * Must run inside the producer block. It only returns once the scope's channel is closed,
     * either by the callback or by the collector cancelling.
     */
    suspend operator fun invoke(scope: ProducerScope<Either<NetException, Any?>>) {
        val responseCallback: ResponseCallback<Any?> = PrivacySwitchSaveCallback(builder,scope)
        // The when is used as an expression over RequestMethod, so it must be exhaustive; a new
        // enum value will not compile until it gets a branch here.
        val disposable = when (builder.method) {
            // GET builds the query from params on top of builder.url; the map itself is not
            // passed.
            RequestMethod.GET -> network.executeGet(
                builder.params.appendMapParameter(builder.url),
                responseCallback
            )
            // GET_JSON passes both the URL with params appended and the raw params map.
            RequestMethod.GET_JSON -> network.executeGetAllRaw(
                builder.params.appendMapParameter(builder.url),
                builder.params,
                responseCallback
            )
            // GET_NO_RULE sends only builder.url; params are ignored.
            RequestMethod.GET_NO_RULE -> network.executeGetNoRule(
                builder.url,
                responseCallback
            )
            RequestMethod.POST -> network.executePost(
                builder.url,
                builder.params,
                responseCallback
            )
            RequestMethod.POST_ASYNC -> network.executePostAsync(
                builder.url,
                builder.params,
                responseCallback
            )
            // ZIP converts params with appendMapParameter() without a base URL and posts that to
            // builder.url.
            RequestMethod.ZIP -> network.executePostZip(
                builder.url,
                builder.params.appendMapParameter(),
                responseCallback
            )
            // UPLOAD_MULTI sends only filePaths; params are not included.
            RequestMethod.UPLOAD_MULTI -> network.executePostUpLoad(
                builder.url,
                builder.filePaths,
                responseCallback
            )
            RequestMethod.UPLOAD_FILE_WITH_PARAMS -> network.executePostUpLoadFileAndParames(
                builder.url,
                builder.file,
                builder.params,
                responseCallback
            )
            RequestMethod.UPLOAD -> network.executeUpload(
                builder.url,
                builder.file,
                responseCallback
            )
            // With params the map form is sent; otherwise the builder's prepared requestBody is
            // used instead of the params map.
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
            // Unlike POST_JSON, this always sends params, even when the map is empty, and never
            // uses requestBody.
            RequestMethod.POST_JSON_SYNC -> network.executePostAllRawSync(
                builder.url,
                builder.params,
                responseCallback
            )
        }
        // The handler runs when the channel closes or the collector cancels.
        scope.awaitClose(PrivacySwitchSaveDispose(disposable))
    }
}
