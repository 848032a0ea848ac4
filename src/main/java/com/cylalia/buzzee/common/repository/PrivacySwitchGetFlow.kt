/*
 * Starts a privacy switch fetch inside a producer coroutine. It binds a PrivacySwitchGetCallback
 * to this producer, calls the network method that matches builder.method, and then suspends until
 * the channel closes. The callback sends results into the channel and closes it on completion.
 * Either that close or cancellation by the consumer resumes awaitClose, which disposes the request
 * through PrivacySwitchGetDispose.
 */
package com.cylalia.buzzee.common.repository

import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.getNetwork
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import com.cylalia.buzzee.wear_data.user.bean.UploadDataSwitch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Result<UploadDataSwitch?>>.privacySwitchGetFlow(builder: NetRequestBuilder<BaseApiResponse<UploadDataSwitch?>>) {
    // Created before the request so the earliest callbacks already have a channel to send into.
    val subscriber = PrivacySwitchGetCallback(builder, this)
    val executeRequest = when (builder.method) {
        RequestMethod.GET -> {
            // For GET, the params are combined with the URL by appendMapParameter instead of being
            // sent as a body.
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
            // With params the map itself is posted; otherwise the prebuilt requestBody is sent.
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
    // The when covers every RequestMethod, and its Disposable is asserted non-null, so a null from
    // the network call throws before any waiting. Without awaitClose the producer would return at
    // once while the request kept running.
    @Suppress("DEPRECATION")
    awaitClose(PrivacySwitchGetDispose(executeRequest))
}
