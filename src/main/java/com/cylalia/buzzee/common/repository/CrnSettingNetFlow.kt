/*
 * Runs one request described by a NetRequestBuilder through the shared network object and feeds
 * its outcome into a channel of Result<CRMSettingBean>. A ResponseCallback forwards start,
 * progress, success and completion events to the builder's hooks. It sends a success or failure
 * Result to the channel and closes the channel on completion. The builder's method picks which
 * network call runs and whether params, url, request body or files are passed. The function then
 * suspends until the channel closes, and at that point it disposes the handle the call returned.
 */
package com.cylalia.buzzee.common.repository

import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.network
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import com.cylalia.buzzee.wear_data.user.bean.CRMSettingBean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

suspend fun <T> ProducerScope<Result<CRMSettingBean>>.crnSettingNetFlow(builder: NetRequestBuilder<T>) {
    val scope = this
    val callback: ResponseCallback<BaseApiResponse<CRMSettingBean>?> = object : ResponseCallback<BaseApiResponse<CRMSettingBean>?>() {

        override fun onSuccess(o: BaseApiResponse<CRMSettingBean>?) {
            val response = o as BaseApiResponse<CRMSettingBean>?
            builder.onSuccess.invoke(response)
            @Suppress("UNCHECKED_CAST")
            val entity = Result.success(response?.data) as Result<CRMSettingBean>
            scope.trySendBlocking(entity)
        }

        override fun onStart() {
            builder.onStart.invoke()
        }

        override fun onError(e: NetException?) {
            // The NetException becomes the cause and its message is reused; a null exception
            // yields a Throwable with neither.
            val exception = Result.failure<CRMSettingBean>(Throwable(e?.message, e))
            scope.trySendBlocking(exception)
            AppHelper.dispatchError(builder, e, scope, e)
        }

        override fun onCompleted() {
            super.onCompleted()
            builder.onCompleted.invoke()
            // Closing the channel here ends the awaitClose below, which then disposes the request
            // handle.
            scope.close()
        }

        override fun onProgress(total: Long, progress: Long) {
            builder.onProgress.invoke(total, progress)
        }
    }

    // The when must cover every RequestMethod, and the trailing !! throws NullPointerException if
    // the chosen call returns null.
    val disposable = when (builder.method) {
        RequestMethod.GET -> network.executeGet(
            url = appendMapParameter(builder.params, builder.url),
            callback
        )

        RequestMethod.POST -> network.executePost(
            url = builder.url,
            params = builder.params,
            callback
        )

        // A non-empty params map is sent as the raw JSON body; otherwise builder.requestBody is sent
        // instead.
        RequestMethod.POST_JSON -> if (builder.params.isNotEmpty()) {
            network.executePostAllRaw(
                url = builder.url,
                body = builder.params,
                callback
            )
        } else {
            network.executePostAllRaw(
                url = builder.url,
                body = builder.requestBody,
                callback
            )
        }

        RequestMethod.POST_JSON_SYNC -> network.executePostAllRawSync(
            url = builder.url,
            params = builder.params,
            callback
        )

        // GET_JSON puts params into the URL and also passes them separately.
        RequestMethod.GET_JSON -> network.executeGetAllRaw(
            allUrl = appendMapParameter(builder.params, builder.url),
            params = builder.params,
            callback
        )

        RequestMethod.UPLOAD -> network.executeUpload(
            url = builder.url,
            path = builder.file,
            callback
        )

        RequestMethod.UPLOAD_FILE_WITH_PARAMS -> network.executePostUpLoadFileAndParames(
            url = builder.url,
            path = builder.file,
            params = builder.params,
            callback
        )

        RequestMethod.UPLOAD_MULTI -> network.executePostUpLoad(
            url = builder.url,
            paths = builder.filePaths,
            callback
        )

        RequestMethod.ZIP -> network.executePostZip(
            url = builder.url,
            params = appendMapParameter(builder.params),
            callback
        )

        RequestMethod.GET_NO_RULE -> network.executeGetNoRule(
            url = builder.url,
            callback
        )

        RequestMethod.POST_ASYNC -> network.executePostAsync(
            url = builder.url,
            params = builder.params,
            callback
        )
    }!!
    // The block runs when the channel is closed or the collector cancels, so the request handle is
    // disposed in both cases.
    awaitClose {
        disposable.dispose()
    }
}
