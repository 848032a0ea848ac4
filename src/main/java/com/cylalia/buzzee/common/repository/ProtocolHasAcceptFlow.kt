/*
 * Fetches the list of ProtocolHasAccept records and pushes the outcome into a ProducerScope of
 * Result values. Lifecycle events from the inline ResponseCallback are forwarded to the builder. A
 * success sends Result.success carrying the response's data field. An error sends a Result.failure
 * wrapping the NetException and then passes the builder, exception and scope to
 * AppHelper.dispatchError. onCompleted closes the channel, which ends the awaitClose wait in
 * invoke, and the awaitClose handler disposes the running request.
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
import com.cylalia.buzzee.wear_data.user.bean.ProtocolHasAccept
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Wraps one request description; every invoke call starts a separate request.
 */
class ProtocolHasAcceptFlow(
    private val builder: NetRequestBuilder<*>

){
    /**
     * The suppression covers the cast of the callback value inside onSuccess.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: ProducerScope<Result<List<ProtocolHasAccept>?>>) {
        // The callback captures both builder and scope, so each invoke call gets its own callback
        // bound to its own channel.
        val responseCallback: ResponseCallback<BaseApiResponse<List<ProtocolHasAccept>?>?> = object : ResponseCallback<BaseApiResponse<List<ProtocolHasAccept>?>?>() {
            // A null response still counts as success: it sends Result.success(null), not a
            // failure.
            override fun onSuccess(value: BaseApiResponse<List<ProtocolHasAccept>?>?) {
                val data = value as BaseApiResponse<List<ProtocolHasAccept>?>?
                builder.onSuccess(data)
                // trySendBlocking can block the network callback thread while the channel buffer
                // is full. Its ChannelResult is ignored, so a send after close is dropped
                // silently.
                scope.trySendBlocking(
                    Result.success(data?.data)
                )
            }

            override fun onProgress(current: Long, count: Long) {
                builder.onProgress(current,count)
            }

            override fun onError(e: NetException?) {
                // With a null e, this becomes a Throwable with neither message nor cause. The
                // failure is sent before dispatchError runs.
                scope.trySendBlocking(Result.failure(Throwable(e?.message,  e)))
                AppHelper.dispatchError(builder,e,scope,e)

            }

            override fun onStart() {
                builder.onStart()
            }

            // onCompleted is the only place in this callback that closes the scope directly; the
            // flow's collection ends once it does.
            override fun onCompleted() {
                super.onCompleted()
                builder.onCompleted()
                scope.close()
            }
        }
        // The request is dispatched by builder.method with the same per-method argument choices as
        // the other request flows in this package.
        val disposable = when (builder.method) {
            RequestMethod.GET -> network.executeGet(
                builder.params.appendMapParameter(builder.url),
                responseCallback
            )
            RequestMethod.GET_JSON -> network.executeGetAllRaw(
                builder.params.appendMapParameter(builder.url),
                builder.params,
                responseCallback
            )
            RequestMethod.GET_NO_RULE -> network.executeGetNoRule(
                builder.url,
                responseCallback
            )
            RequestMethod.POST -> network.executePost(
                builder.url,
                builder.params,
                responseCallback
            )
            RequestMethod.POST_ASYNC -> network.executePostAsync(
                builder.url,
                builder.params,
                responseCallback
            )
            RequestMethod.ZIP -> network.executePostZip(
                builder.url,
                builder.params.appendMapParameter(),
                responseCallback
            )
            RequestMethod.UPLOAD_MULTI -> network.executePostUpLoad(
                builder.url,
                builder.filePaths,
                responseCallback
            )
            RequestMethod.UPLOAD_FILE_WITH_PARAMS -> network.executePostUpLoadFileAndParames(
                builder.url,
                builder.file,
                builder.params,
                responseCallback
            )
            RequestMethod.UPLOAD -> network.executeUpload(
                builder.url,
                builder.file,
                responseCallback
            )
            RequestMethod.POST_JSON -> {
                // A non-empty params map is posted as-is; an empty one is replaced by the
                // builder's requestBody.
                if (builder.params.isNotEmpty()) {
                    network.executePostAllRaw(
                        builder.url,
                        builder.params,
                        responseCallback
                    )
                } else {
                    network.executePostAllRaw(
                        builder.url,
                        builder.requestBody,
                        responseCallback
                    )
                }
            }
            // Always posts params, even when empty; requestBody is used only by POST_JSON.
            RequestMethod.POST_JSON_SYNC -> network.executePostAllRawSync(
                builder.url,
                builder.params,
                responseCallback
            )
        }
        // Runs on normal close or on collector cancellation, so cancelling the collecting
        // coroutine also disposes the in-flight request.
        scope.awaitClose(){
            disposable.dispose()
        }
    }

}
