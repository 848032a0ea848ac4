/*
 * Runs a request described by a NetRequestBuilder inside a channel producer. It picks the network
 * call from builder.method and hands each one a ForgetPasswordResponseCallback bound to this
 * scope. Every branch yields a handle that is kept until the channel closes and is then disposed
 * to cancel the request. The function suspends in awaitClose, so it returns only after the channel
 * is closed or the collecting coroutine is cancelled.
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

internal suspend fun ProducerScope<Either<NetException, Any?>>.forgetPasswordRequest(builder: NetRequestBuilder<*>) {
    val callback = ForgetPasswordResponseCallback(builder, this)
    // The when is used as a value, and the trailing !! throws a NullPointerException before
    // awaitClose is reached if the chosen call returns null.
    val disPose = when (builder.method) {
        RequestMethod.GET -> {
            // For GET the params are appended to the URL rather than sent separately.
            network.executeGet(builder.params.appendMapParameter(builder.url), callback)
        }

        RequestMethod.GET_JSON -> {
            // GET_JSON passes both the URL with the params appended and the params map itself.
            network.executeGetAllRaw(
                allUrl = builder.params.appendMapParameter(builder.url),
                params = builder.params,
                callback = callback
            )
        }

        RequestMethod.POST -> {
            network.executePost(builder.url, builder.params, callback)
        }

        RequestMethod.POST_ASYNC -> {
            network.executePostAsync(builder.url, builder.params, callback)
        }

        RequestMethod.POST_JSON -> {
            // With parameters the raw params map is posted; otherwise the builder's prepared
            // request body is sent instead.
            if (builder.params.isNotEmpty()) {
                network.executePostAllRaw(builder.url, builder.params, callback)
            } else {
                network.executePostAllRaw(builder.url, builder.requestBody, callback)
            }
        }

        RequestMethod.UPLOAD -> {
            network.executeUpload(builder.url, builder.file, callback)
        }

        RequestMethod.UPLOAD_FILE_WITH_PARAMS -> {
            network.executePostUpLoadFileAndParames(builder.url, builder.file, builder.params, callback)
        }

        RequestMethod.UPLOAD_MULTI -> {
            network.executePostUpLoad(builder.url, builder.filePaths, callback)
        }

        RequestMethod.ZIP -> {
            // ZIP converts the params with appendMapParameter called without a URL before posting
            // to builder.url.
            network.executePostZip(builder.url, builder.params.appendMapParameter(), callback)
        }

        RequestMethod.GET_NO_RULE -> {
            network.executeGetNoRule(builder.url, callback)
        }

        RequestMethod.POST_JSON_SYNC -> {
            network.executePostAllRawSync(builder.url, builder.params, callback)
        }
    }!!
    // Without awaitClose the producer block would end at once; here it waits and disposes the
    // request when the channel is closed or its consumer cancels.
    awaitClose {
        disPose.dispose()
    }
}
