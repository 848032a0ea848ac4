/*
 * Runs one network request described by a NetRequestBuilder and feeds its callbacks into a
 * producer channel as Result values for the policy list. The builder's method picks which network
 * call is made, and each callback stage is forwarded to the builder's matching hook. Success and
 * error are sent on the channel, and onCompleted closes it. The function then suspends in
 * awaitClose until the channel closes, disposing the request when that happens or when the
 * consumer cancels.
 */
package com.cylalia.buzzee.common.repository

import com.allania.landenex.login.ui.activity.dispatchError
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.network
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import com.cylalia.buzzee.wear_data.user.bean.PolicyList
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

/**
 * 政策列表获取
 */
internal suspend fun fetchPolicyList(
    scope: ProducerScope<Result<List<PolicyList>?>>,
    builder: NetRequestBuilder<Any>
) {
    // The callback is created before the request so that every dispatch branch below shares the
    // same channel bridging.
    val responseCallback = object : ResponseCallback<BaseApiResponse<List<PolicyList>?>?>() {
        override fun onCompleted() {
            super.onCompleted()
            builder.onCompleted.invoke()
            scope.close()
        }

        // The error is wrapped in a Throwable whose cause is the original NetException, which may
        // be null. It is sent as a failure before dispatchError runs, and trySendBlocking reports
        // a closed channel in its result rather than throwing.
        override fun onError(e: NetException?) {
            val netException = Throwable(e?.message, e)
            scope.trySendBlocking(Result.failure(netException))
            dispatchError(builder, e, scope, e)
        }

        override fun onProgress(currentSize: Long, totalSize: Long) {
            builder.onProgress.invoke(currentSize, totalSize)
        }

        override fun onStart() {
            builder.onStart.invoke()
        }

        // The response is widened to BaseApiResponse<*> for the builder's hook, and its data is
        // then cast back to a nullable list. A null response yields Result.success(null), while a
        // value of another type makes the cast throw.
        override fun onSuccess(o: BaseApiResponse<List<PolicyList>?>?) {
            val response = o as BaseApiResponse<*>?
            builder.onSuccess.invoke(response)
            scope.trySendBlocking(Result.success(response?.data as List<PolicyList>?))
        }
    }

    // This local helper appends the builder's parameter map to its URL and is used by the
    // query-string style branches.
    fun getUrl(builder: NetRequestBuilder<Any>): String {
        return builder.params.appendMapParameter(builder.url)
    }

    // 根据REQUEST_METHOD进行网络请求
    val executeRequest = when (builder.method) {

        RequestMethod.POST -> network.executePost(
            builder.url, builder.params, responseCallback
        )

        // GET carries its parameters in the URL built by getUrl, whereas POST passes the URL and
        // the map as separate arguments.
        RequestMethod.GET -> network.executeGet(getUrl(builder), responseCallback)

        RequestMethod.POST_ASYNC -> network.executePostAsync(
            builder.url, builder.params, responseCallback
        )

        RequestMethod.GET_NO_RULE -> network.executeGetNoRule(
            builder.url, responseCallback
        )

        RequestMethod.ZIP -> network.executePostZip(
            builder.url, builder.params.appendMapParameter(), responseCallback
        )

        // POST_JSON sends the params map whenever it has entries and falls back to
        // builder.requestBody only when the map is empty, so a builder with both sends just the
        // params.
        RequestMethod.POST_JSON -> {
            // 有参数时直接发送参数表，否则发送请求体
            if (builder.params.isNotEmpty()) {
                network.executePostAllRaw(
                    builder.url, builder.params, responseCallback
                )
            } else {
                network.executePostAllRaw(
                    builder.url, builder.requestBody, responseCallback
                )

            }
        }

        // GET_JSON passes the params twice: once appended to the URL and once as a separate
        // argument.
        RequestMethod.GET_JSON -> {
            network.executeGetAllRaw(getUrl(builder), builder.params, responseCallback)
        }

        // 单上传
        RequestMethod.UPLOAD -> network.executeUpload(
            builder.url, builder.file, responseCallback
        )

        // Multi-File(多文件)上传
        RequestMethod.UPLOAD_MULTI -> network.executePostUpLoad(
            builder.url, builder.filePaths, responseCallback
        )

        // 文件上传并附带参数
        RequestMethod.UPLOAD_FILE_WITH_PARAMS -> network.executePostUpLoadFileAndParames(
            builder.url, builder.file, builder.params, responseCallback
        )

        RequestMethod.POST_JSON_SYNC -> network.executePostAllRawSync(
            builder.url, builder.params, responseCallback
        )
    }
    // The producer stays open until onCompleted closes the scope or the consumer cancels, and
    // either way the in-flight request's Disposable is disposed here.
    scope.awaitClose {
        executeRequest.dispose()
    }
}
