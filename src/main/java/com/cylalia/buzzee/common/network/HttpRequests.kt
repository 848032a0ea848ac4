/*
 * Builds app-server requests and returns them as Kotlin flows. netScopeFlow fills a
 * NetRequestBuilder with method, url and the caller's block. Inside a callbackFlow it then sends
 * the request through the shared NetworkUtil, choosing the call by RequestMethod. It relays the
 * callback events through NetScopeResponseCallback and cancels the request when the collector
 * stops. The netScopeFlowNel forms hand the same kind of builder to eitherBuild, and the Method
 * form hands off to netScopeFlowNelMethod. The ViewModel forms only pass through to these. The
 * remaining helpers turn a parameter map into query text and read query parameters back out of a
 * URL.
 */
package com.cylalia.buzzee.common.network

import android.net.Uri
import androidx.lifecycle.ViewModel
import arrow.core.Either
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common_bean.exception.NetException
import kotlin.Result
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Created on first access and shared by every request built in this file.
 */
val network: NetworkUtil by lazy(NetworkUtilFactory)

/**
 * 在后面加参数
 */
fun Map<String, Any?>.appendMapParameter(url: String? = ""): String =
    with(StringBuilder()) {
        // A null or empty url yields only the query string with no leading "?", as used for the
        // ZIP body.
        if (!url.isNullOrEmpty()) {
            // The url is written unchanged, so a url that already holds a query gets a second "?".
            append(url)
            append("?")
        }
        // Values are not URL-encoded; a null value becomes the text "null". For example, a=1,b=x
        // gives "a=1&b=x" after the trailing "&" is removed.
        this@appendMapParameter.keys.forEach {
            append(it)
            append("=")
            append(this@appendMapParameter[it].toString())
            append("&")
        }
        // 移除最后一个&符号
        if (length > 0) {
            // This removes the final "&". With an empty map and a url given, it removes the "?"
            // instead, so "a/b" returns as "a/b". With both empty the text stays "".
            deleteCharAt(length - 1)
        }
        toString()
    }

/**
 * The path is joined to WearUtil.serverUrl with no separator added, so one of the two must carry
 * the slash between them.
 */
fun String.appendServer(): String = "${WearUtil.serverUrl}${this}"

fun String?.getUrlParameterValue(key: String): String {
    // Returns an empty string for a missing input, a missing key or an opaque URI such as
    // "mailto:x", where getQueryParameter would throw.
    if (isNullOrEmpty() || key.isEmpty()) return ""
    val uri = Uri.parse(this)
    if (uri.isOpaque) return ""
    return uri.getQueryParameter(key) ?: ""
}

/**
 * A repeated parameter name maps to the first value only, because getQueryParameter returns the
 * first match.
 */
fun urlParameterToMap(url: String): Map<String, String> {
    // mutableMapOf keeps insertion order, so names come out in the order queryParameterNames
    // returns them.
    val map = mutableMapOf<String, String>()
    val uri = Uri.parse(url)
    val parameterNames = uri.queryParameterNames
    // Each name is looked up again through getUrlParameterValue, which parses url a second time.
    parameterNames.forEach { paramName ->
        map[paramName] = url.getUrlParameterValue(paramName)
    }
    return map
}

/**
 * The receiver is passed along but not used to scope the request; the flow runs in whatever scope
 * collects it.
 */
inline fun <reified T> ViewModel.netScopeFlow(
    method: RequestMethod,
    path: String,
    noinline action: NetRequestBuilder<Result<T>>.() -> Unit = {},
): Flow<Result<T>> =
    netScopeFlowViewModel(this, method, path, action)

/**
 * The type parameter T is not used; the flow carries the raw response text as a String.
 */
fun <T> netScopeFlowString(
    method: RequestMethod,
    path: String,
    action: NetRequestBuilder<Result<Any>>.() -> Unit = {},
): Flow<Either<NetException, String>> {
    val builder = NetRequestBuilder<Result<Any>>()
    builder.method(method)
    builder.url(path)
    builder.action()
    // stringBuild turns the configured builder into the flow of raw text. As in the other forms,
    // method and url are set before action, so the block can change them.
    return builder.stringBuild()
}

/**
 * This is the same view-model pass-through as netScopeFlow, with each result as an Either instead
 * of a Result.
 */
inline fun <reified T> ViewModel.netScopeFlowNel(
    method: RequestMethod,
    path: String,
    noinline action: NetRequestBuilder<T>.() -> Unit = {},
): Flow<Either<NetException, T>> =
    netScopeFlowNelViewModel(this, method, path, action)

inline fun <reified T> netScopeFlowNel(
    method: RequestMethod,
    path: String,
    action: NetRequestBuilder<T>.() -> Unit = {},
): Flow<Either<NetException, T>> {
    val builder = NetRequestBuilder<T>()
    builder.method(method)
    builder.url(path)
    builder.action()

    // The transport and the mapping to Either are both left to eitherBuild.
    return builder.eitherBuild()
}

inline fun <reified T> netScopeFlowNel(
    method: Method,
    path: String,
    tag: Any? = null,
    noinline urlRequest: (UrlRequest.() -> Unit)? = null,
    noinline bodyRequest: (BodyRequest.() -> Unit)? = null,
): Flow<Either<NetException, T>> =
    @Suppress("UNCHECKED_CAST")
    (netScopeFlowNelMethod<T>(method, path, tag, urlRequest, bodyRequest) as Flow<Either<NetException, T>>)

inline fun <reified T> netScopeFlow(
    method: RequestMethod,
    path: String,
    action: NetRequestBuilder<Result<T>>.() -> Unit = {},
): Flow<Result<T>> {

    // 构建配置
    val builder = NetRequestBuilder<Result<T>>()
    // method and url are set before action so the caller's block can override them.
    builder.method(method)
    builder.url(path)
    // action runs eagerly, before the flow exists, so the builder's settings are fixed when
    // netScopeFlow returns rather than when the flow is collected.
    builder.action()

    // 构建数据流
    return callbackFlow<Result<T>> {

        // 构建回调函数
        // An object made here keeps T in its declared type, which the response is parsed into.
        val scopeCallback = NetScopeResponseCallback(builder, this)
        val callback = object : com.cylalia.buzzee.common_bean.callback.ResponseCallback<com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse<T>>() {
            // NetworkUtil posts every event on the main thread, so scopeCallback also runs there.
            override fun onStart() = scopeCallback.onStart()
            override fun onProgress(progress: Long, total: Long) = scopeCallback.onProgress(progress, total)
            override fun onSuccess(data: com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse<T>?) = scopeCallback.onSuccess(data)
            override fun onError(e: NetException?) = scopeCallback.onError(e)
            override fun onCompleted() = scopeCallback.onCompleted()
        }
        // 构建网络请求
        val disposable = when (builder.method) {


            // get
            RequestMethod.GET ->
                network
                    .executeGet(builder.params.appendMapParameter(builder.url), callback)

            // get json
            RequestMethod.GET_JSON ->
                network
                    .executeGetAllRaw(
                        builder.params.appendMapParameter(builder.url),
                        builder.params,
                        callback
                    )

            // get no rule
            RequestMethod.GET_NO_RULE ->
                network.executeGetNoRule(builder.url, callback)

            // post
            RequestMethod.POST ->
                network.executePost(builder.url, builder.params, callback)

            // post async
            RequestMethod.POST_ASYNC ->
                network.executePostAsync(builder.url, builder.params, callback)

            //post compress zip
            RequestMethod.ZIP ->
                network.executePostZip(builder.url, builder.params.appendMapParameter(), callback)

            // post upload
            RequestMethod.UPLOAD_MULTI ->
                network.executePostUpLoad(builder.url, builder.filePaths, callback)

            // post upload file and json
            RequestMethod.UPLOAD_FILE_WITH_PARAMS ->
                network.executePostUpLoadFileAndParames(
                    builder.url, builder.file, builder.params, callback
                )

            // post upload file
            RequestMethod.UPLOAD ->
                network.executeUpload(builder.url, builder.file, callback)

            // post json
            RequestMethod.POST_JSON -> if (builder.params.isNotEmpty()) {
                // With params the map overload is used, so requestBody is sent only when there are
                // none.
                network.executePostAllRaw(builder.url, builder.params, callback)
            } else {
                // Here requestBody is the whole body. executePostAllRaw passes a String through
                // unchanged, serialises anything else with Gson, and sends "{}" for null.
                network.executePostAllRaw(builder.url, builder.requestBody, callback)
            }
            // Every RequestMethod value needs a branch here because the when must yield a
            // disposable.
            RequestMethod.POST_JSON_SYNC ->
                network.executePostAllRawSync(builder.url, builder.params, callback)

        }
        // 事件监听，Flow流结束时会被调用
        awaitClose { disposable.dispose() }
    }
}
