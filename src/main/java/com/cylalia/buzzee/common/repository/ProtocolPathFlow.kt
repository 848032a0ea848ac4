/*
 * Runs a policy protocol request inside a producer coroutine. It picks the network call for each
 * builder.method just as privacySwitchGetFlow does, with a ProtocolPathResponseCallback bound to
 * this producer as the subscriber. After the request starts, the producer suspends in awaitClose.
 * Once the channel closes or the consumer cancels, the lambda disposes the request.
 */
package com.cylalia.buzzee.common.repository

import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.getNetwork
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import com.cylalia.buzzee.wear_data.user.bean.OfficialPolicyBean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Result<OfficialPolicyBean?>>.protocolPathFlow(builder: NetRequestBuilder<BaseApiResponse<OfficialPolicyBean?>>) {
    // Built first so the request has a subscriber tied to this producer's channel.
    val subscriber = ProtocolPathResponseCallback(builder, this)
    val executeRequest = when (builder.method) {
        RequestMethod.GET -> {
            // GET combines params with the URL through appendMapParameter, while the POST variants
            // pass the map as a separate argument.
            getNetwork().executeGet(appendMapParameter(builder.params, builder.url), subscriber)
        }
        RequestMethod.POST -> {
            getNetwork().executePost(builder.url, builder.params, subscriber)
        }
        RequestMethod.POST_ASYNC -> {
            getNetwork().executePostAsync(builder.url, builder.params, subscriber)
        }
        RequestMethod.ZIP -> {
            getNetwork().executePostZip(builder.url, appendMapParameter(builder.params), subscriber)
        }
        RequestMethod.UPLOAD_MULTI -> {
            getNetwork().executePostUpLoad(builder.url, builder.filePaths, subscriber)
        }
        RequestMethod.UPLOAD_FILE_WITH_PARAMS -> {
            getNetwork().executePostUpLoadFileAndParames(
                builder.url,
                builder.file,
                builder.params,
                subscriber
            )
        }
        RequestMethod.UPLOAD -> {
            getNetwork().executeUpload(builder.url, builder.file, subscriber)
        }
        RequestMethod.POST_JSON -> {
            // With params the map itself is posted; otherwise the prebuilt requestBody is sent
            // instead of params.
            if (builder.params.isNotEmpty()) {
                getNetwork().executePostAllRaw(builder.url, builder.params, subscriber)
            } else {
                getNetwork().executePostAllRaw(builder.url, builder.requestBody, subscriber)
            }
        }
        RequestMethod.POST_JSON_SYNC -> {
            getNetwork().executePostAllRawSync(builder.url, builder.params, subscriber)
        }
        RequestMethod.GET_JSON -> {
            // GET_JSON passes params twice: merged into the URL and as a separate argument.
            getNetwork().executeGetAllRaw(
                appendMapParameter(builder.params, builder.url),
                builder.params,
                subscriber
            )
        }
        RequestMethod.GET_NO_RULE -> {
            getNetwork().executeGetNoRule(builder.url, subscriber)
        }
    }!!
    // A null Disposable fails the non-null assertion above before any waiting. Disposing inside
    // awaitClose stops the request when the channel ends, so its callbacks do not outlive the
    // producer.
    @Suppress("DEPRECATION")
    awaitClose {
        executeRequest.dispose()
    }
}
