/*
 * Starts the toy-strength request described by the builder and turns its callback events into
 * elements of the enclosing producer channel. The builder's method selects one network call, and
 * each call returns a Disposable. ToyStrengthCallback then sends Left or Right and closes the
 * channel. The producer stays suspended in awaitClose until that close or a collector
 * cancellation, and then disposes the request.
 */
package com.cylalia.buzzee.common.repository

import arrow.core.Either
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.network
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.toy.bean.ToyStrength
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 *
 *
 * @Description 获取道具强度
 */
suspend fun ProducerScope<Either<NetException, ToyStrength?>>.toyStrengthGetFlow(builder: NetRequestBuilder<*>) {
    // The callback receives this producer scope, which lets it send the Either value and close the
    // channel that awaitClose watches.
    val callback = ToyStrengthCallback(builder, this)

    // Every branch must produce the Disposable declared here. That handle is the only thing
    // awaitClose needs to stop the request.
    val request: Disposable = when (builder.method) {
        // GET merges builder.params into the URL with appendMapParameter. GET_JSON builds the same
        // URL but also hands the raw map to the call.
        RequestMethod.GET -> network.executeGet(url = appendMapParameter(builder.params, builder.url), callback = callback)
        RequestMethod.GET_JSON -> network.executeGetAllRaw(
            allUrl = appendMapParameter(builder.params, builder.url),
            callback = callback,
            params = builder.params
        )
        // GET_NO_RULE uses builder.url unchanged, so builder.params are not sent.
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
        // ZIP passes the map produced by the one-argument appendMapParameter instead of
        // builder.params directly.
        RequestMethod.ZIP -> network.executePostZip(
            url =builder.url,
            params = appendMapParameter(builder.params),
            callback = callback
        )

        // The upload branches differ by input: UPLOAD_MULTI takes filePaths,
        // UPLOAD_FILE_WITH_PARAMS takes params and file, and UPLOAD takes only file.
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
        // Non-empty params post the map. Empty params send builder.requestBody instead.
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
    // This suspends until the callback closes the channel or the collector cancels. Disposing then
    // stops the request if it is still running.
    awaitClose {
        request.dispose()
    }
}
