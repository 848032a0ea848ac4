/*
 * Fetches the newest web JS hot-update info and exposes it as a cold Flow of Result values, so
 * each collection starts a new request. checkWebJs builds a GET request carrying the version and
 * hands its callbackFlow producer scope to netScopeFlow. netScopeFlow picks the network call that
 * matches the builder's method and attaches one callback adapter. That adapter forwards start,
 * progress, success and completion to the builder's hooks, pushes a success or failure Result onto
 * the channel, and closes the channel on completion. netScopeFlow then waits in awaitClose, and
 * once the channel closes or the collector cancels it disposes the in-flight request.
 */
package com.allania.landenex.model

import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.network
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import com.cylalia.buzzee.wear_data.web.WebJsBean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow

/**
 * Has no fields; each checkWebJs call creates its own builder and flow, so no state carries over
 * between requests.
 */
class WebJsRepository {

    /**
     * Bridges one callback-based request into the given producer scope. Each branch attaches the
     * same adapter: onStart and onProgress only run builder hooks, onSuccess and onError each send
     * one Result on the channel, and onCompleted closes it. The function then suspends in
     * awaitClose. callbackFlow fails if its block returns while the channel is still open, so that
     * final awaitClose is required, and this function returns only after the channel is closed or
     * the collector cancels.
     */
    private suspend fun <T> netScopeFlow(scope: ProducerScope<Result<WebJsBean?>>, builder: NetRequestBuilder<T>) {
        // 执行网络请求
        val requestCall = when (builder.method) {
            // Each branch evaluates to the call handle returned by its network method. That handle
            // becomes requestCall, which the awaitClose block disposes.
            RequestMethod.POST_JSON -> { // Json请求
                 // With params the request is sent with the params map; otherwise the prebuilt
                 // requestBody is sent instead.
                 if(builder.params.isNotEmpty()) {
                     // Params variant: the map goes to executePostAllRaw, and builder.requestBody
                     // is not sent.
                     network.executePostAllRaw(
                         builder.url,
                         builder.params,
                         object : ResponseCallback<BaseApiResponse<WebJsBean>?>() {
                             override fun onCompleted() {
                                 // The base completion runs first, then the builder hook, then
                                 // close. The hook therefore runs before collectors see the flow
                                 // finish.
                                 super.onCompleted()
                                 builder.onCompleted.invoke()
                                 // Closing resumes the awaitClose below. After that,
                                 // trySendBlocking returns a failed ChannelResult instead of
                                 // throwing, so a late callback cannot crash here.
                                 scope.close() // 代表完成这条消息的发送
                             }

                             override fun onError(netException: NetException?) {
                                 // For example, a NetException with message "timeout" becomes a
                                 // failure whose Throwable has message "timeout" and the exception
                                 // as its cause. A null exception gives a Throwable with null
                                 // message and null cause.
                                 val error = Result.failure<WebJsBean>(Throwable(netException?.message, netException))
                                 // onError does not close the channel itself. The failure is sent
                                 // before dispatchError runs, so collectors get it regardless of
                                 // what that call does with the scope.
                                 scope.trySendBlocking(error)
                                 AppHelper.dispatchError(builder, netException, scope, netException)
                             }

                             override fun onProgress(p0: Long, p1: Long) {
                                 // Progress values (p0, p1) go unchanged to the builder hook and
                                 // are never emitted on the channel.
                                 builder.onProgress.invoke(p0, p1)
                             }

                             override fun onStart() {
                                 // Only the builder hook runs; nothing is sent to collectors at
                                 // start.
                                 builder.onStart.invoke()
                             }

                             override fun onSuccess(data: BaseApiResponse<WebJsBean>?) {
                                 val receive = data as BaseApiResponse<WebJsBean>?
                                 builder.onSuccess.invoke(receive)
                                 // A null response or a null data field still produces
                                 // Result.success(null), so collectors must check the value for
                                 // null, not just isFailure.
                                 val success = Result.success(receive?.data)
                                 // trySendBlocking blocks the network callback's thread while the
                                 // channel buffer is full rather than dropping the result.
                                 scope.trySendBlocking(success)
                             }
                         })
                } else {
                     // Body variant: builder.requestBody is sent in place of the empty params map,
                     // with the same callback behaviour as the branch above.
                     network.executePostAllRaw(
                         builder.url,
                         builder.requestBody,
                         object : ResponseCallback<BaseApiResponse<WebJsBean>?>() {
                             override fun onCompleted() {
                                 super.onCompleted()
                                 builder.onCompleted.invoke()
                                 // Same close-after-hook order as in the params variant.
                                 scope.close() // 代表完成这条消息的发送
                             }

                             override fun onError(netException: NetException?) {
                                 val error = Result.failure<WebJsBean>(Throwable(netException?.message, netException))
                                 scope.trySendBlocking(error)
                                 // Failure is sent first and dispatchError runs after it, in the
                                 // same order in every branch.
                                 AppHelper.dispatchError(builder, netException, scope, netException)
                             }

                             override fun onProgress(p0: Long, p1: Long) {
                                 builder.onProgress.invoke(p0, p1)
                             }

                             override fun onStart() {
                                 builder.onStart.invoke()
                             }

                             override fun onSuccess(data: BaseApiResponse<WebJsBean>?) {
                                 val receive = data as BaseApiResponse<WebJsBean>?
                                 builder.onSuccess.invoke(receive)
                                 val success = Result.success(receive?.data)
                                 // This variant emits the same Result shapes as the params
                                 // variant, so collectors cannot tell which of the two was used.
                                 scope.trySendBlocking(success)
                             }
                         })
                }
            }
            RequestMethod.POST_JSON_SYNC -> { // 同步Json请求
                // Unlike POST_JSON, this branch always passes builder.params and never
                // requestBody, even when params is empty.
                network.executePostAllRawSync(builder.url, builder.params, object : ResponseCallback<BaseApiResponse<WebJsBean>?>() {
                    override fun onCompleted() {
                        super.onCompleted()
                        builder.onCompleted.invoke()
                        scope.close() // 代表完成这条消息的发送
                    }

                    override fun onError(netException: NetException?) {
                        val error = Result.failure<WebJsBean>(Throwable(netException?.message, netException))
                        scope.trySendBlocking(error)
                        // A failure and the dispatchError call here follow the same order as in
                        // the asynchronous JSON branch.
                        AppHelper.dispatchError(builder, netException, scope, netException)
                    }
                    override fun onProgress(p0: Long, p1: Long) {
                        builder.onProgress.invoke(p0, p1)
                    }
                    override fun onStart() {
                        builder.onStart.invoke()
                    }
                    override fun onSuccess(data: BaseApiResponse<WebJsBean>?) {
                        val receive = data as BaseApiResponse<WebJsBean>?
                        builder.onSuccess.invoke(receive)
                        val success = Result.success(receive?.data)
                        scope.trySendBlocking(success)
                    }
                })
            }
            RequestMethod.GET -> { // Get请求 // 请求响应直接接收
                // GET: the params map is combined with the URL through appendMapParameter, and
                // only that resulting URL is passed to executeGet. checkWebJs takes this branch,
                // so its version parameter travels this way.
                network.executeGet(builder.params.appendMapParameter(builder.url), object : ResponseCallback<BaseApiResponse<WebJsBean>?>() {
                    override fun onCompleted() {
                        super.onCompleted()
                        builder.onCompleted.invoke()
                        // For checkWebJs this close is what ends the flow normally after the
                        // single response.
                        scope.close() // 代表完成这条消息的发送
                    }

                    override fun onError(netException: NetException?) {
                        val error = Result.failure<WebJsBean>(Throwable(netException?.message, netException))
                        // A failed checkWebJs request reaches collectors through this send as
                        // Result.failure.
                        scope.trySendBlocking(error)
                        AppHelper.dispatchError(builder, netException, scope, netException)
                    }

                    override fun onProgress(p0: Long, p1: Long) {
                        builder.onProgress.invoke(p0, p1)
                    }

                    override fun onStart() {
                        builder.onStart.invoke()
                    }

                    override fun onSuccess(data: BaseApiResponse<WebJsBean>?) {
                        val receive = data as BaseApiResponse<WebJsBean>?
                        builder.onSuccess.invoke(receive)
                        val success = Result.success(receive?.data)
                        // For checkWebJs, this send is how the WebJsBean reaches the collector.
                        scope.trySendBlocking(success)
                    }
                })
            }
            RequestMethod.GET_JSON -> { // Get请求 // 原始响应全部接收
                // GET_JSON passes params twice: merged into the URL through appendMapParameter and
                // again as a separate argument.
                network.executeGetAllRaw(builder.params.appendMapParameter(builder.url), builder.params, object : ResponseCallback<BaseApiResponse<WebJsBean>?>() {
                    override fun onCompleted() {
                        super.onCompleted()
                        builder.onCompleted.invoke()
                        scope.close() // 代表完成这条消息的发送
                    }

                    override fun onError(netException: NetException?) {
                        val error = Result.failure<WebJsBean>(Throwable(netException?.message, netException))
                        scope.trySendBlocking(error)
                        AppHelper.dispatchError(builder, netException, scope, netException)
                    }

                    override fun onProgress(p0: Long, p1: Long) {
                        builder.onProgress.invoke(p0, p1)
                    }

                    override fun onStart() {
                        builder.onStart.invoke()
                    }

                    override fun onSuccess(data: BaseApiResponse<WebJsBean>?) {
                        val receive = data as BaseApiResponse<WebJsBean>?
                        builder.onSuccess.invoke(receive)
                        val success = Result.success(receive?.data)
                        scope.trySendBlocking(success)
                    }
                })
            }
            RequestMethod.POST -> { // Post请求
                // POST: builder.params goes straight to executePost; the URL is used as given.
                network.executePost(builder.url, builder.params, object : ResponseCallback<BaseApiResponse<WebJsBean>?>() {
                    override fun onCompleted() {
                        super.onCompleted()
                        builder.onCompleted.invoke()
                        scope.close() // 代表完成这条消息的发送
                    }

                    override fun onError(netException: NetException?) {
                        val error = Result.failure<WebJsBean>(Throwable(netException?.message, netException))
                        scope.trySendBlocking(error)
                        AppHelper.dispatchError(builder, netException, scope, netException)
                    }

                    override fun onProgress(p0: Long, p1: Long) {
                        builder.onProgress.invoke(p0, p1)
                    }

                    override fun onStart() {
                        builder.onStart.invoke()
                    }

                    override fun onSuccess(data: BaseApiResponse<WebJsBean>?) {
                        val receive = data as BaseApiResponse<WebJsBean>?
                        builder.onSuccess.invoke(receive)
                        val success = Result.success(receive?.data)
                        scope.trySendBlocking(success)
                    }
                })
            }
            RequestMethod.POST_ASYNC -> {
                // Same arguments as POST, handed to executePostAsync instead.
                network.executePostAsync(builder.url, builder.params, object : ResponseCallback<BaseApiResponse<WebJsBean>?>() {
                    override fun onCompleted() {
                        super.onCompleted()
                        builder.onCompleted.invoke()
                        scope.close() // 代表完成这条消息的发送
                    }

                    override fun onError(netException: NetException?) {
                        val error = Result.failure<WebJsBean>(Throwable(netException?.message, netException))
                        scope.trySendBlocking(error)
                        AppHelper.dispatchError(builder, netException, scope, netException)
                    }

                    override fun onProgress(p0: Long, p1: Long) {
                        builder.onProgress.invoke(p0, p1)
                    }

                    override fun onStart() {
                        builder.onStart.invoke()
                    }

                    override fun onSuccess(data: BaseApiResponse<WebJsBean>?) {
                        val receive = data as BaseApiResponse<WebJsBean>?
                        builder.onSuccess.invoke(receive)
                        val success = Result.success(receive?.data)
                        scope.trySendBlocking(success)
                    }
                })
            }
            RequestMethod.GET_NO_RULE -> {
                // Only the URL is sent; builder.params is not used in this branch.
                network.executeGetNoRule(builder.url, object : ResponseCallback<BaseApiResponse<WebJsBean>?>() {
                    override fun onCompleted() {
                        super.onCompleted()
                        builder.onCompleted.invoke()
                        scope.close() // 代表完成这条消息的发送
                    }

                    override fun onError(netException: NetException?) {
                        val error = Result.failure<WebJsBean>(Throwable(netException?.message, netException))
                        scope.trySendBlocking(error)
                        AppHelper.dispatchError(builder, netException, scope, netException)
                    }

                    override fun onProgress(p0: Long, p1: Long) {
                        builder.onProgress.invoke(p0, p1)
                    }

                    override fun onStart() {
                        builder.onStart.invoke()
                    }

                    override fun onSuccess(data: BaseApiResponse<WebJsBean>?) {
                        val receive = data as BaseApiResponse<WebJsBean>?
                        builder.onSuccess.invoke(receive)
                        val success = Result.success(receive?.data)
                        scope.trySendBlocking(success)
                    }
                })
            }
            RequestMethod.UPLOAD -> { // 文件上传
                // Single-file upload: builder.file is sent, and builder.params is not passed.
                network.executeUpload(builder.url, builder.file, object : ResponseCallback<BaseApiResponse<WebJsBean>?>() {
                    override fun onCompleted() {
                        super.onCompleted()
                        builder.onCompleted.invoke()
                        scope.close() // 代表完成这条消息的发送
                    }

                    override fun onError(netException: NetException?) {
                        val error = Result.failure<WebJsBean>(Throwable(netException?.message, netException))
                        scope.trySendBlocking(error)
                        AppHelper.dispatchError(builder, netException, scope, netException)
                    }

                    override fun onProgress(p0: Long, p1: Long) {
                        builder.onProgress.invoke(p0, p1)
                    }

                    override fun onStart() {
                        builder.onStart.invoke()
                    }

                    override fun onSuccess(data: BaseApiResponse<WebJsBean>?) {
                        val receive = data as BaseApiResponse<WebJsBean>?
                        builder.onSuccess.invoke(receive)
                        val success = Result.success(receive?.data)
                        scope.trySendBlocking(success)
                    }
                })
            }
            RequestMethod.UPLOAD_FILE_WITH_PARAMS -> {
                // Sends builder.file together with builder.params in one request.
                network.executePostUpLoadFileAndParames(builder.url, builder.file, builder.params, object : ResponseCallback<BaseApiResponse<WebJsBean>?>() {
                    override fun onCompleted() {
                        super.onCompleted()
                        builder.onCompleted.invoke()
                        scope.close() // 代表完成这条消息的发送
                    }

                    override fun onError(netException: NetException?) {
                        val error = Result.failure<WebJsBean>(Throwable(netException?.message, netException))
                        scope.trySendBlocking(error)
                        AppHelper.dispatchError(builder, netException, scope, netException)
                    }

                    override fun onProgress(p0: Long, p1: Long) {
                        builder.onProgress.invoke(p0, p1)
                    }

                    override fun onStart() {
                        builder.onStart.invoke()
                    }

                    override fun onSuccess(data: BaseApiResponse<WebJsBean>?) {
                        val receive = data as BaseApiResponse<WebJsBean>?
                        builder.onSuccess.invoke(receive)
                        val success = Result.success(receive?.data)
                        scope.trySendBlocking(success)
                    }
                })
            }
            RequestMethod.UPLOAD_MULTI -> { // 文件多选上传
                // Multi-file upload: builder.filePaths is sent, and builder.params is not passed.
                network.executePostUpLoad(builder.url, builder.filePaths, object : ResponseCallback<BaseApiResponse<WebJsBean>?>() {
                    override fun onCompleted() {
                        super.onCompleted()
                        builder.onCompleted.invoke()
                        scope.close() // 代表完成这条消息的发送
                    }

                    override fun onError(netException: NetException?) {
                        val error = Result.failure<WebJsBean>(Throwable(netException?.message, netException))
                        scope.trySendBlocking(error)
                        AppHelper.dispatchError(builder, netException, scope, netException)
                    }

                    override fun onProgress(p0: Long, p1: Long) {
                        builder.onProgress.invoke(p0, p1)
                    }

                    override fun onStart() {
                        builder.onStart.invoke()
                    }

                    override fun onSuccess(data: BaseApiResponse<WebJsBean>?) {
                        val receive = data as BaseApiResponse<WebJsBean>?
                        builder.onSuccess.invoke(receive)
                        val success = Result.success(receive?.data)
                        scope.trySendBlocking(success)
                    }
                })
            }
            RequestMethod.ZIP -> { // 压缩上传
                // appendMapParameter is called here with no URL, and its result is the argument
                // for executePostZip.
                network.executePostZip(builder.url, builder.params.appendMapParameter(), object : ResponseCallback<BaseApiResponse<WebJsBean>?>() {
                    override fun onCompleted() {
                        super.onCompleted()
                        builder.onCompleted.invoke()
                        scope.close() // 代表完成这条消息的发送
                    }

                    override fun onError(netException: NetException?) {
                        val error = Result.failure<WebJsBean>(Throwable(netException?.message, netException))
                        scope.trySendBlocking(error)
                        AppHelper.dispatchError(builder, netException, scope, netException)
                    }

                    override fun onProgress(p0: Long, p1: Long) {
                        builder.onProgress.invoke(p0, p1)
                    }

                    override fun onStart() {
                        builder.onStart.invoke()
                    }

                    override fun onSuccess(data: BaseApiResponse<WebJsBean>?) {
                        val receive = data as BaseApiResponse<WebJsBean>?
                        builder.onSuccess.invoke(receive)
                        val success = Result.success(receive?.data)
                        // Whatever the branch, the emitted value is Result<WebJsBean?>, because
                        // every adapter is typed for BaseApiResponse<WebJsBean>.
                        scope.trySendBlocking(success)
                    }
                })
            }

        }
        // 当前协程的Scope退出时（协程被取消时或正常结束时），成员函数就会被调用。(注意线程切换)
        scope.awaitClose {
            // 取消请求
            requestCall.dispose()
        }
    }

    /** The newest web JS when it is newer than version (GET /api/sm/hotUpdateJs/getNew). */
    fun checkWebJs(version: String?) = callbackFlow<Result<WebJsBean?>> {
        // GET routes through the branch that merges params into the URL. The callback type in
        // netScopeFlow is fixed, so the response is parsed as BaseApiResponse<WebJsBean> whatever
        // the builder's type argument is.
        val builder = NetRequestBuilder<Any?>(RequestMethod.GET, "/api/sm/hotUpdateJs/getNew")
        // The pair is added even when version is null; how a null value is encoded is left to
        // requestParams.
        builder.requestParams("version" to version)
        // Suspends until the channel closes. Meanwhile the flow emits one Result for each
        // onSuccess or onError call, and it completes when onCompleted closes the channel.
        netScopeFlow(this, builder)
    }
}
