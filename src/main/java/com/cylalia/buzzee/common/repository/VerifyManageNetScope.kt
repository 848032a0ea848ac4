/*
 * Sends one network request chosen by the builder's method and delivers its outcome through a
 * coroutine producer channel of Either<NetException, VerifyManageBean?>. The request is started
 * with a VerifyManageCallback built from the builder and this producer scope, and the RxJava
 * Disposable it returns is kept. The function then suspends in awaitClose, so the scope stays open
 * until the channel is closed or cancelled, and only then is the request disposed.
 */
package com.cylalia.buzzee.common.repository

import arrow.core.Either
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.network
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.VerifyManageBean
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Must run inside a producer builder such as callbackFlow or channelFlow, and it returns only
 * after the channel closes.
 */
suspend fun ProducerScope<Either<NetException, VerifyManageBean?>>.verifyManageNetScope(
    builder: NetRequestBuilder<*>
) {
    // The callback gets both the builder and this producer scope.
    val callback = VerifyManageCallback(builder, this)

    // Because this when is an expression, it must cover every RequestMethod, so a new method value
    // will not compile until it has a branch here. GET and GET_JSON fold params into the URL via
    // appendMapParameter(builder.url), while ZIP calls appendMapParameter() without a URL.
    val disposable: Disposable = when (builder.method) {
        RequestMethod.GET -> network.executeGet(builder.params.appendMapParameter(builder.url), callback)
        RequestMethod.GET_JSON -> network.executeGetAllRaw(builder.params.appendMapParameter(builder.url), builder.params, callback)
        RequestMethod.GET_NO_RULE -> network.executeGetNoRule(builder.url, callback)
        RequestMethod.POST -> network.executePost(builder.url, builder.params, callback)
        RequestMethod.POST_ASYNC -> network.executePostAsync(builder.url, builder.params, callback)
        RequestMethod.ZIP -> network.executePostZip(builder.url, builder.params.appendMapParameter(), callback)
        RequestMethod.UPLOAD_MULTI -> network.executePostUpLoad(builder.url, builder.filePaths, callback)
        RequestMethod.UPLOAD_FILE_WITH_PARAMS -> network.executePostUpLoadFileAndParames(builder.url, builder.file, builder.params, callback)
        RequestMethod.UPLOAD -> network.executeUpload(builder.url, builder.file, callback)
        // With params the params map itself is sent; otherwise the builder's prepared request
        // body is sent instead.
        RequestMethod.POST_JSON -> {
            if (builder.params.isNotEmpty()) {
                network.executePostAllRaw(builder.url, builder.params, callback)
            } else {
                network.executePostAllRaw(builder.url, builder.requestBody, callback)
            }
        }
        RequestMethod.POST_JSON_SYNC -> network.executePostAllRawSync(builder.url, builder.params, callback)
    }

    // Closing the channel or cancelling the collector ends this wait and disposes the request that
    // is still in flight.
    awaitClose {
        disposable.dispose()
    }
}
