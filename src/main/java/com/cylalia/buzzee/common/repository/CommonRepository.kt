/*
 * Wraps callback-style requests from the shared network layer in cold Kotlin flows, one for the
 * app upgrade check and one for WebSocket initialisation. Each method hands the network call a
 * ResponseCallback that forwards start, progress, success and completion to the NetRequestBuilder,
 * then emits a single Result. The request's RequestMethod picks the network executor. onCompleted
 * closes the flow, and cancelling collection disposes the running request.
 */
package com.cylalia.buzzee.common.repository

import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.buzzee.common.bean.InitializeSocketInfo
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.network
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Repository
 * 负责 App 升级检查、WS 套接字初始化
 */
object CommonRepository {


    /**
     * 应用更新检查
     *
     * API:
     *   GET /app/getSmUpdate/fourInOne/Android
     *   参数: { LandeNexAPP: <当前 versionName> }
     *
     * 响应: data: AppUpgrade?
     */
    fun checkAppUpgrade() : Flow<Result<AppUpgrade?>> {
        // The builder is created when checkAppUpgrade is called, but no request is sent until the
        // flow is collected; every collection reuses this same builder.
        val builder = NetRequestBuilder<AppUpgrade>(
            RequestMethod.GET, "/app/getSmUpdate/fourInOne/Android"
        )
        // The installed app's versionName goes out as the query value, so the server compares
        // against the version actually running.
        builder.requestParams(
            "LandeNexAPP" to application.packageManager.getPackageInfo(application.packageName, 0).versionName
        )
        // callbackFlow is cold: each collector starts its own network call and gets at most one
        // success or failure emission before the channel closes.
        return callbackFlow {
            val callback = object : ResponseCallback<BaseApiResponse<AppUpgrade>?>() {
                override fun onStart() = builder.onStart()
                override fun onProgress(progress: Long, total: Long) = builder.onProgress(progress, total)
                override fun onSuccess(response: BaseApiResponse<AppUpgrade>?) {
                    // The response is widened to a star projection so builder.onSuccess can take
                    // it, and its data is then cast back; a null response or null data emits
                    // Result.success(null).
                    val apiResponse = response as BaseApiResponse<*>?
                    builder.onSuccess(apiResponse)
                    // trySendBlocking waits on the callback's thread until the channel has buffer
                    // space, so the result is not dropped when the collector is slow.
                    trySendBlocking(Result.success(apiResponse?.data as AppUpgrade?))
                }
                override fun onError(e: NetException?) {
                    // The NetException is kept as the cause and its message is reused. A null
                    // exception yields a failure whose message is null.
                    trySendBlocking(Result.failure(Throwable(e?.message, e)))
                    AppHelper.dispatchError(builder, e, this@callbackFlow, e)
                }

                override fun onCompleted() {
                    super.onCompleted()
                    builder.onCompleted()
                    // Closing the channel ends collection normally and lets awaitClose run its
                    // dispose block.
                    close()
                }
            }
            // This when is used as an expression with no else branch, so it must cover every
            // RequestMethod value; a new value has to be added here and in initializeWsSocket. For
            // GET, the params are merged into the URL by appendMapParameter.
            val disposable = when (builder.method) {
                RequestMethod.GET -> network.executeGet(appendMapParameter(builder.params, builder.url), callback)
                RequestMethod.GET_JSON -> network.executeGetAllRaw(appendMapParameter(builder.params, builder.url), builder.params, callback)
                RequestMethod.GET_NO_RULE -> network.executeGetNoRule(builder.url, callback)
                RequestMethod.POST -> network.executePost(builder.url, builder.params, callback)
                RequestMethod.POST_ASYNC -> network.executePostAsync(builder.url, builder.params, callback)
                RequestMethod.ZIP -> network.executePostZip(builder.url, appendMapParameter(builder.params), callback)
                RequestMethod.UPLOAD_MULTI -> network.executePostUpLoad(builder.url, builder.filePaths, callback)
                RequestMethod.UPLOAD_FILE_WITH_PARAMS -> network.executePostUpLoadFileAndParames(builder.url, builder.file, builder.params, callback)
                RequestMethod.UPLOAD -> network.executeUpload(builder.url, builder.file, callback)
                // With params the map itself is posted; otherwise builder.requestBody is
                // sent.
                RequestMethod.POST_JSON -> if (builder.params.isNotEmpty()) network.executePostAllRaw(builder.url, builder.params, callback) else network.executePostAllRaw(builder.url, builder.requestBody, callback)
                RequestMethod.POST_JSON_SYNC -> network.executePostAllRawSync(builder.url, builder.params, callback)

            }
            // awaitClose keeps the producer suspended until the channel closes or the collector
            // cancels, then disposes the request. Without it, callbackFlow fails once its block
            // returns with the channel still open.
            awaitClose { disposable.dispose() }
        }
    }

    /**
     * 初始化 WebSocket
     *
     * 响应: data: InitializeSocketInfo?
     */
    fun initializeWsSocket(builder: NetRequestBuilder<*>) : Flow<Result<InitializeSocketInfo?>> {
        // Works like checkAppUpgrade, except that the caller supplies the builder, so its method,
        // url and params decide the request, and its callbacks receive the lifecycle events.
        return callbackFlow {
            val callback = object : ResponseCallback<BaseApiResponse<InitializeSocketInfo>?>() {
                override fun onStart() = builder.onStart()
                override fun onProgress(progress: Long, total: Long) = builder.onProgress(progress, total)
                override fun onSuccess(response: BaseApiResponse<InitializeSocketInfo>?) {
                    val apiResponse = response as BaseApiResponse<*>?
                    builder.onSuccess(apiResponse)
                    trySendBlocking(Result.success(apiResponse?.data as InitializeSocketInfo?))
                }
                override fun onError(e: NetException?) {
                    // The failure is emitted before dispatchError runs, so collectors already hold
                    // it by the time the shared error handling sees the exception.
                    trySendBlocking(Result.failure(Throwable(e?.message, e)))
                    AppHelper.dispatchError(builder, e, this@callbackFlow, e)
                }

                override fun onCompleted() {
                    super.onCompleted()
                    builder.onCompleted()
                    close()
                }
            }
            // The dispatch is the same as in checkAppUpgrade, but here it depends on whatever
            // method the caller set on the builder.
            val disposable = when (builder.method) {
                RequestMethod.GET -> network.executeGet(appendMapParameter(builder.params, builder.url), callback)
                RequestMethod.GET_JSON -> network.executeGetAllRaw(appendMapParameter(builder.params, builder.url), builder.params, callback)
                RequestMethod.GET_NO_RULE -> network.executeGetNoRule(builder.url, callback)
                RequestMethod.POST -> network.executePost(builder.url, builder.params, callback)
                RequestMethod.POST_ASYNC -> network.executePostAsync(builder.url, builder.params, callback)
                RequestMethod.ZIP -> network.executePostZip(builder.url, appendMapParameter(builder.params), callback)
                RequestMethod.UPLOAD_MULTI -> network.executePostUpLoad(builder.url, builder.filePaths, callback)
                RequestMethod.UPLOAD_FILE_WITH_PARAMS -> network.executePostUpLoadFileAndParames(builder.url, builder.file, builder.params, callback)
                RequestMethod.UPLOAD -> network.executeUpload(builder.url, builder.file, callback)
                RequestMethod.POST_JSON -> if (builder.params.isNotEmpty()) network.executePostAllRaw(builder.url, builder.params, callback) else network.executePostAllRaw(builder.url, builder.requestBody, callback)
                RequestMethod.POST_JSON_SYNC -> network.executePostAllRawSync(builder.url, builder.params, callback)

            }
            awaitClose { disposable.dispose() }
        }
    }


}
