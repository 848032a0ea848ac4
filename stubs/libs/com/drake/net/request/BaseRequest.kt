// Stands in for drake Net's BaseRequest (com.drake.net.request): a request being built on OkHttp 4.
// The short names are the ones the app calls: e(path), d(method), b(group), f(tag), c(header).
package com.drake.net.request

import com.drake.net.NetConfig
import okhttp3.OkHttpClient
import okhttp3.Request

abstract class BaseRequest {

    /** The OkHttp request under construction. */
    @JvmField
    var d: Request.Builder = Request.Builder()

    /** The client the request goes out on. */
    @JvmField
    var e: OkHttpClient = NetConfig.okHttpClient

    protected var method: Method = Method.GET

    protected var url: String = NetConfig.host

    /** Sets the path: a full URL as it is, anything else after NetConfig.host. */
    fun e(path: String?) {
        val p = path.orEmpty()
        url = if (p.startsWith("http://", true) || p.startsWith("https://", true)) p else NetConfig.host + p
    }

    /** Sets the HTTP method. */
    fun d(method: Method) {
        this.method = method
    }

    /** Sets the group the request is cancelled with. */
    fun b(group: Any?) {
        d.tag(Group::class.java, group?.let { Group(it) })
    }

    /** Sets the request's tag. */
    fun f(tag: Any?) = tag(tag)

    /** Sets the request's tag. */
    fun tag(tag: Any?) {
        d.tag(tag)
    }

    /** Sets a header, replacing one of the same name; a null value removes it. */
    fun c(name: String, value: String?) {
        if (value == null) d.removeHeader(name) else d.header(name, value)
    }

    /** Builds the OkHttp request. */
    open fun a(): Request = d.url(url).method(method.name, null).build()

    internal class Group(val value: Any)
}
