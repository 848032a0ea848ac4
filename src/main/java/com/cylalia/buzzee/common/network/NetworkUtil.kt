/*
 * Each public execute method builds an OkHttp Request.Builder with a URL, usually one passed
 * through resolve, and a body, then hands it to execute together with the caller's
 * ResponseCallback. execute adds the session headers only when the URL is on one of the app's
 * hosts, enqueues the call, and sends every outcome to the main thread: an HTTP or IO failure, a
 * parse failure or a refusing envelope goes through deliverError, and a success posts onSuccess
 * followed by onCompleted. One OkHttpClient, one Gson and one main-thread Handler are held by a
 * lazily created singleton and shared by every request.
 */
package com.cylalia.buzzee.common.network

import android.os.Handler
import android.os.Looper
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.getDefaultLanguage2
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.common.network.base.BaseResponse
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP client for callback-style requests. A relative url is resolved against the host
 * HostDispenser names for its path, else the app server (WearUtil.serverUrl). Each request to the app's hosts sends the session headers; each parses the body into the
 * type the callback is declared with (String gets the raw body) and reports onStart, then
 * onSuccess or onError, then onCompleted, on the main thread. The returned Disposable cancels the
 * request.
 */
class NetworkUtil private constructor() {

    /**
     * One client serves every request, so these timeouts apply to all of them; uploads get twice
     * the connect and read time for writing.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()
    /**
     * A single Gson is used both to serialise JSON bodies and to parse every response in parse.
     */
    private val gson = Gson()
    /**
     * All callback methods run through this handler, so they run in the order they were posted, on
     * the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun <T> executeGet(url: String, callback: ResponseCallback<T>): Disposable =
        execute(Request.Builder().url(resolve(url)).get(), callback)

    fun <T> executeGetAllRaw(allUrl: String, params: Map<String, Any?>?, callback: ResponseCallback<T>): Disposable =
        execute(Request.Builder().url(resolve(allUrl)).get(), callback)

    /** A GET of the url as given, not resolved against the app server. */
    fun <T> executeGetNoRule(url: String, callback: ResponseCallback<T>): Disposable =
        execute(Request.Builder().url(url).get(), callback)

    /** A form POST of params. */
    fun <T> executePost(url: String, params: Map<String, Any?>?, callback: ResponseCallback<T>): Disposable =
        execute(Request.Builder().url(resolve(url)).post(formBody(params)), callback)

    /**
     * This is the same call as executePost; OkHttp's enqueue already runs the request off the
     * caller's thread.
     */
    fun <T> executePostAsync(url: String, params: Map<String, Any?>?, callback: ResponseCallback<T>): Disposable =
        executePost(url, params, callback)

    /** A POST of params as gzip-free query text (a=1&b=2), as the log upload expects. */
    fun <T> executePostZip(url: String, params: Any?, callback: ResponseCallback<T>?): Disposable {
        // A Map becomes unencoded key=value pairs joined by &, so mapOf("a" to 1, "b" to null)
        // sends "a=1&b=null". A null params sends an empty body, and any other object sends its
        // toString().
        val text = when (params) {
            is Map<*, *> -> params.entries.joinToString("&") { "${it.key}=${it.value}" }
            null -> ""
            else -> params.toString()
        }
        // When callback is null, an empty ResponseCallback is used, so the request still runs and
        // its result is dropped.
        return execute(
            Request.Builder().url(resolve(url)).post(text.toRequestBody(FORM)),
            callback ?: object : ResponseCallback<T>() {}
        )
    }

    /** A multipart POST of the files at the given paths. */
    fun <T> executePostUpLoad(url: String, paths: List<String>?, callback: ResponseCallback<T>): Disposable {
        // Files are attached under the form name "file", one part for each path that exists on
        // disk.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Paths that do not exist are dropped without an error.
        val files = paths.orEmpty().map(::File).filter { it.exists() }
        files.forEach {
            body.addFormDataPart("file", it.name, it.asRequestBody(OCTET))
        }
        // OkHttp's MultipartBody.Builder refuses to build with no parts. When no file exists, an
        // empty "file" field is added so build() does not throw.
        if (files.isEmpty()) body.addFormDataPart("file", "")
        return execute(Request.Builder().url(resolve(url)).post(body.build()), callback)
    }

    /** A multipart POST of one file with form fields. */
    fun <T> executePostUpLoadFileAndParames(
        url: String,
        path: File?,
        params: Map<String, Any?>?,
        callback: ResponseCallback<T>,
    ): Disposable {
        // Form fields come first and the file part last; a null field value is sent as an empty
        // string.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        params.orEmpty().forEach { (key, value) -> body.addFormDataPart(key, value?.toString() ?: "") }
        if (path != null && path.exists()) body.addFormDataPart("file", path.name, path.asRequestBody(OCTET))
        // The empty "file" field is added only when there are neither fields nor an existing file,
        // which is the one case where the body would otherwise have no parts.
        if (params.isNullOrEmpty() && (path == null || !path.exists())) body.addFormDataPart("file", "")
        return execute(Request.Builder().url(resolve(url)).post(body.build()), callback)
    }

    /**
     * No form fields are sent, so a missing file leads to the empty placeholder part.
     */
    fun <T> executeUpload(url: String, path: File?, callback: ResponseCallback<T>): Disposable =
        executePostUpLoadFileAndParames(url, path, null, callback)

    /** A JSON POST of params. */
    fun <T> executePostAllRaw(url: String, params: Map<String, Any?>?, callback: ResponseCallback<T>): Disposable =
        executePostJson(url, params ?: emptyMap<String, Any?>(), callback)

    /** A JSON POST of body: a JSON text as given, anything else serialised. */
    fun <T> executePostAllRaw(url: String, body: Any?, callback: ResponseCallback<T>): Disposable =
        executePostJson(url, body, callback)

    /**
     * This delegates to the Map overload of executePostAllRaw, so the result still arrives later
     * through the main-thread callbacks.
     */
    fun <T> executePostAllRawSync(url: String, params: Map<String, Any?>?, callback: ResponseCallback<T>): Disposable =
        executePostAllRaw(url, params, callback)

    /**
     * The bean goes through executePostJson: a String is sent as it stands and any other object is
     * serialised by Gson.
     */
    fun <T> executePostAllBean(url: String, bean: Any?, callback: ResponseCallback<T>): Disposable =
        executePostJson(url, bean, callback)

    /**
     * A null body is sent as "{}". A String is treated as ready-made JSON and is not quoted again.
     * Any other value goes through Gson, so an empty map also becomes "{}".
     */
    private fun <T> executePostJson(url: String, body: Any?, callback: ResponseCallback<T>): Disposable {
        val json = when (body) {
            null -> "{}"
            is String -> body
            else -> gson.toJson(body)
        }
        return execute(Request.Builder().url(resolve(url)).post(json.toRequestBody(JSON)), callback)
    }

    /**
     * A URL that is already absolute is used as given. For a relative one, for example
     * "/user/info", when HostDispenser returns an empty host the result is WearUtil.serverUrl +
     * "/user/info". No slash is added or removed between the two parts.
     */
    private fun resolve(url: String): String =
        if (url.startsWith("http://") || url.startsWith("https://")) url
        else HostDispenser().getHost(url).ifEmpty { WearUtil.serverUrl } + url

    /**
     * Each entry becomes an encoded form field. A null map gives an empty form, and a null value
     * gives an empty string.
     */
    private fun formBody(params: Map<String, Any?>?): RequestBody {
        val form = FormBody.Builder()
        params.orEmpty().forEach { (key, value) -> form.add(key, value?.toString() ?: "") }
        return form.build()
    }

    /** Whether url is on one of the app's own hosts, the only ones its session headers go to. */
    private fun isAppHost(url: HttpUrl): Boolean =
        listOf(WearUtil.appsHost, WearUtil.toyHost, WearUtil.translationHost, WearUtil.logHost,
            WearUtil.twitchOauthHost, WearUtil.twitchBaseHost, WearUtil.cam101BaseHost,
            WearData.getInstance().appSession.appConfigBean.resourceDomain)
            .mapNotNull { it.toHttpUrlOrNull() }.any { it.host == url.host && it.port == url.port }

    /** The session headers every request of the app carries. */
    private fun Request.Builder.sessionHeaders(): Request.Builder {
        // The tokens are read from the current login bean each time a request is built, so a new
        // login applies to the next request.
        val login = WearData.getInstance().userSession.userLoginBean
        // An empty gtoken or x on the login bean falls back to the value stored under the matching
        // KvUtils key.
        val gToken = login.gtoken.orEmpty().ifEmpty { KvUtils.getString("email_no_verify_status_gtoken") }
        val xToken = login.x.orEmpty().ifEmpty { KvUtils.getString("email_no_verify_status_x") }
        // Request.Builder.header replaces any earlier value of the same name, so these values
        // override headers the caller set.
        header("BODY-X-TYPE", "2")
        header("BODY-X-VERSION", "1.0")
        header("gtoken", gToken)
        header("x", xToken)
        header("pf", "landenex-android")
        header("ver", WearUtil.appVersion)
        header("Client-Id", "YOUR_TWITCH_CLIENT_ID")
        // The Bearer Authorization header is added only when a token is stored under this key.
        // Otherwise whatever Authorization the builder already had is left as it is.
        val twitchAccessToken = KvUtils.getString("twitch_access_token")
        if (twitchAccessToken.isNotEmpty()) header("Authorization", "Bearer $twitchAccessToken")
        header("langkey", getDefaultLanguage2())
        return this
    }

    private fun <T> execute(builder: Request.Builder, callback: ResponseCallback<T>): Disposable {
        val request = builder.build()
        // The request is built once only to read its URL. For an app host the same builder is
        // built again after the session headers are added, and requests to any other host go out
        // without them.
        val call = client.newCall(if (isAppHost(request.url)) builder.sessionHeaders().build() else request)
        // Disposing cancels the OkHttp call. The callbacks below then see isDisposed and deliver
        // nothing, not even onCompleted.
        val disposable = Disposables.fromAction { call.cancel() }
        // onStart is posted before the call is enqueued, so it runs on the main thread before any
        // result, which is posted later to the same handler.
        mainHandler.post { callback.onStart() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A cancelled call reports an IOException here; the disposed check keeps that
                // cancellation from reaching onError.
                if (disposable.isDisposed) return
                deliverError(callback, NetException(com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR, e.message))
            }

            override fun onResponse(call: Call, response: Response) {
                // Disposal is checked only at this point; a result that has already been posted to
                // the main thread still runs.
                if (disposable.isDisposed) return response.close()
                // use closes the response after the body is read, whatever happens next. A missing
                // body becomes an empty string.
                val text = response.use { it.body?.string().orEmpty() }
                if (!response.isSuccessful) {
                    // The HTTP status code becomes the error code. An empty reason phrase, which
                    // is common with HTTP/2, is replaced by the body text.
                    deliverError(callback, NetException(response.code.toString(), response.message.ifEmpty { text }))
                    return
                }
                // Both Gson syntax errors and a failed cast into the declared type end up here as
                // a local error carrying the exception's message.
                val parsed = try {
                    parse(text, responseType(callback))
                } catch (e: Exception) {
                    deliverError(callback, NetException(com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR, e.message))
                    return
                }
                // The server answers a refused request with HTTP 200 and result false.
                if (parsed is BaseApiResponse<*> && !parsed.result) {
                    deliverError(callback, NetException(parsed.code, parsed.message))
                    return
                }
                // BaseResponse is checked the same way as BaseApiResponse. Only the envelope
                // itself is checked, so the data of a successful envelope is never inspected here.
                if (parsed is BaseResponse<*> && !parsed.result) {
                    deliverError(callback, NetException(parsed.code, parsed.message))
                    return
                }
                // onSuccess and onCompleted are posted together, so onCompleted always follows
                // onSuccess in the same main-thread message.
                mainHandler.post {
                    @Suppress("UNCHECKED_CAST")
                    callback.onSuccess(parsed as T)
                    callback.onCompleted()
                }
            }
        })
        return disposable
    }

    /**
     * Every failure path goes through here, so onCompleted follows onError exactly as it follows
     * onSuccess.
     */
    private fun <T> deliverError(callback: ResponseCallback<T>, e: NetException) {
        mainHandler.post {
            callback.onError(e)
            callback.onCompleted()
        }
    }

    /** The T a callback subclass is declared with; String when it cannot be told. */
    private fun responseType(callback: ResponseCallback<*>): Type {
        // The loop walks up from the callback's class until it finds a superclass written directly
        // as ResponseCallback<X>. With class A : B() and B : ResponseCallback<User>(), the first
        // pass sees B, which is not parameterised, and the second finds ResponseCallback<User>, so
        // the result is User.
        var type: Type? = callback.javaClass.genericSuperclass
        var clazz: Class<*>? = callback.javaClass
        while (clazz != null && clazz != ResponseCallback::class.java) {
            type = clazz.genericSuperclass
            if (type is ParameterizedType && type.rawType == ResponseCallback::class.java) break
            clazz = clazz.superclass
        }
        // When no parameterised supertype was found, String is returned, so parse hands back the
        // raw body.
        return (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: String::class.java
    }

    /**
     * For a concrete type Gson builds the object directly from the body; Gson returns null for an
     * empty body, which then reaches onSuccess as null.
     */
    private fun parse(text: String, type: Type): Any? = when {
        type == String::class.java -> text
        // An untyped callback casts its answer to the envelope (BaseApiResponse) when it is one.
        type == Any::class.java -> if (text.trimStart().startsWith("{")) gson.fromJson(text, BaseApiResponse::class.java) else text
        else -> gson.fromJson<Any?>(text, type)
    }

    /**
     * The media types are created once and shared by every request the singleton makes.
     */
    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val FORM = "application/x-www-form-urlencoded; charset=utf-8".toMediaType()
        private val OCTET = "application/octet-stream".toMediaType()

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance all
         * receive the same instance.
         */
        private val shared: NetworkUtil by lazy { NetworkUtil() }

        @JvmStatic
        fun getInstance(): NetworkUtil = shared
    }
}
