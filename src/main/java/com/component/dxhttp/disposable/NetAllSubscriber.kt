/*
 * Ends a request made as a Flowable of ResponseBody: each body is read whole as text, parsed, and
 * passed to one of the callback's methods.
 */
package com.component.dxhttp.disposable

import com.component.dxhttp.NetException
import com.component.dxhttp.callback.ResponseCallback
import com.component.dxutilcode.lib.utils.GsonUtils
import com.component.dxutilcode.lib.utils.LogUtils
import io.reactivex.subscribers.DisposableSubscriber
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * Receives the raw body of the request to url, parses it into type (a String type gets the text
 * itself) and hands it to the callback; a failure reaches the callback as a NetException with the
 * HTTP status (or LOCAL_UN_DEFINE_ERROR) as its code.
 */
class NetAllSubscriber<T>(
    private val url: String,
    private val type: Type,
    private val callback: ResponseCallback<T>
) : DisposableSubscriber<ResponseBody>() {

    @Suppress("UNCHECKED_CAST")
    override fun onNext(body: ResponseBody) {
        // Parsing is wrapped so that a malformed body becomes onError, and the return keeps
        // onSuccess from also running.
        val parsed: T? = try {
            val text = body.string()
            if (type == String::class.java) text as T else GsonUtils.getGson().fromJson<T>(text, type)
        } catch (e: Exception) {
            LogUtils.logError("$url parse failed: ${e.message}")
            callback.onError(NetException(NetException.LOCAL_UN_DEFINE_ERROR, e.message))
            return
        }
        callback.onSuccess(parsed)
    }

    override fun onError(t: Throwable) {
        LogUtils.logError("$url failed: ${t.message}")
        // Example: a 404 arrives as HttpException and becomes code 404, while a timeout or any
        // other exception gets LOCAL_UN_DEFINE_ERROR.
        val code = if (t is HttpException) t.code().toString() else NetException.LOCAL_UN_DEFINE_ERROR
        callback.onError(NetException(code, t.message))
    }

    /**
     * Nothing to do: the callback has already heard from onNext or onError.
     */
    override fun onComplete() {
    }
}
