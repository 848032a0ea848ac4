/*
 * Adapts the network callbacks of an official-policy request to a producer channel. Lifecycle and
 * progress events go to the builder's hooks, success and error are sent as Result values, and
 * onCompleted closes the channel. It follows the same pattern as the inline policy-list callback
 * but accepts untyped responses and casts them itself.
 */
package com.cylalia.buzzee.common.repository

import com.allania.landenex.login.ui.activity.dispatchError
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import com.cylalia.buzzee.wear_data.user.bean.OfficialPolicyBean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class ProtocolPathResponseCallback(
    inner: NetRequestBuilder<*>,
    outer: ProducerScope<Result<OfficialPolicyBean?>>
) : ResponseCallback<Any?>() {
    private val builder = inner
    private val scope = outer
    override fun onCompleted() {
        super.onCompleted()
        builder.onCompleted.invoke()
        scope.close()
    }

    /**
     * The failure reaches the channel before dispatchError runs, and its cause keeps the original
     * NetException.
     */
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

    /**
     * Any non-null response must be a BaseApiResponse, and its data must be an OfficialPolicyBean
     * or null; otherwise a cast throws ClassCastException. A null response sends
     * Result.success(null).
     */
    override fun onSuccess(any: Any?) {
        val response = any as BaseApiResponse<*>?
        builder.onSuccess.invoke(response)
        scope.trySendBlocking(Result.success(response?.data as OfficialPolicyBean?))
    }

}
