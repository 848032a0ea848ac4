/*
 * Starts one network request whose callback fills a channel of Either results carrying an optional
 * RuleData list, then keeps the producer open until that channel closes. The builder's method
 * picks both the network call and which of its url, params, file, file paths or request body are
 * sent. Once the channel closes, the request's Disposable goes to RequestDisposer.
 */
package com.allania.landenex.login.model

import android.annotation.SuppressLint
import arrow.core.Either
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod.*
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.network
import com.cylalia.buzzee.common_bean.exception.NetException
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 统一的网络请求producer实现，主要是区别在返回对象上
 */
@SuppressLint("CheckResult")
suspend inline fun <T : Any> ProducerScope<Either<NetException, List<RuleData>?>>.defaultAutoSaveProducer(
    builder: NetRequestBuilder<T>
) {

    // The value of the when below is the Disposable of the started request; the !! turns a null
    // return into a NullPointerException before awaitClose is reached.
    val disposable: Disposable = with(builder) {

        // The callback gets this producer scope, so it can send results into the channel and close
        // it.
        val reqCallback = DefaultAutoSaveResponseCallback(builder = builder, producer = this@defaultAutoSaveProducer)
        when (builder.method) {
            // GET and GET_JSON both pass the URL that appendMapParameter builds from params and
            // url; GET_JSON also passes the params map itself.
            GET -> network.executeGet(builder.params.appendMapParameter(builder.url), reqCallback)
            GET_JSON -> network.executeGetAllRaw(
                builder.params.appendMapParameter(builder.url),
                builder.params,
                reqCallback
            )

            GET_NO_RULE -> network.executeGetNoRule(builder.url, reqCallback)
            POST -> network.executePost(builder.url, builder.params, reqCallback)
            POST_ASYNC -> network.executePostAsync(builder.url, builder.params, reqCallback)
            ZIP -> network.executePostZip(builder.url, builder.params.appendMapParameter(), reqCallback)
            UPLOAD_MULTI -> network.executePostUpLoad(builder.url, builder.filePaths, reqCallback)
            UPLOAD_FILE_WITH_PARAMS -> network.executePostUpLoadFileAndParames(
                builder.url,
                builder.file,
                builder.params,
                reqCallback
            )

            UPLOAD -> network.executeUpload(builder.url, builder.file, reqCallback)
            POST_JSON -> {
                // With params the raw post sends the map; otherwise the prepared request body is
                // sent in place of the map.
                if (builder.params.isNotEmpty()) {
                    network.executePostAllRaw(builder.url, builder.params, reqCallback)
                } else {
                    network.executePostAllRaw(builder.url, builder.requestBody, reqCallback)
                }
            }
            POST_JSON_SYNC -> network.executePostAllRawSync(builder.url, builder.params, reqCallback)
        }

    }!!
    // Suspends until the channel is closed or the producer is cancelled, then runs the disposer.
    awaitClose(RequestDisposer(disposable))
}
