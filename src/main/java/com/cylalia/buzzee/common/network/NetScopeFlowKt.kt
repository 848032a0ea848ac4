package com.cylalia.buzzee.common.network

import androidx.lifecycle.ViewModel
import arrow.core.Either
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

/** The query text of params, after url and "?" when a url is given (see the extension form). */
fun appendMapParameter(map: Map<String, Any?>, url: String? = ""): String = map.appendMapParameter(url)

/** A request of the view model as a flow of Result (see netScopeFlow). */
inline fun <reified T> netScopeFlowViewModel(
    model: ViewModel,
    method: RequestMethod,
    path: String,
    noinline action: NetRequestBuilder<Result<T>>.() -> Unit,
): Flow<Result<T>> = netScopeFlow<T>(method, path, action)

/** A request of the view model as a flow of Either (see netScopeFlowNel). */
inline fun <reified T> netScopeFlowNelViewModel(
    model: ViewModel,
    method: RequestMethod,
    path: String,
    noinline action: NetRequestBuilder<T>.() -> Unit,
): Flow<Either<NetException, T>> = netScopeFlowNel<T>(method, path, action)

/** The callback that hands a request's events to builder and its result to this flow. */
fun <T> ProducerScope<Result<T>>.responseCallback(builder: NetRequestBuilder<*>): ResponseCallback<BaseApiResponse<T>> =
    NetScopeResponseCallback(builder, this)
