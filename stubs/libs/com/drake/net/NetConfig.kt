// Stands in for drake Net's NetConfig (com.drake.net), which is not served: global settings of the
// HTTP client that Get/Post use, built on OkHttp 4.
package com.drake.net

import android.app.Application
import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient

object NetConfig {

    /** The application, for resources. */
    @JvmStatic
    lateinit var app: Application

    /** Prefix of every request path that is not a full URL. */
    @JvmStatic
    var host: String = ""

    /** The client every request goes out on. */
    @JvmStatic
    var okHttpClient: OkHttpClient = OkHttpClient()
        internal set

    /** The global request interceptor, run on each request before it is sent. */
    @JvmField
    var i: RequestInterceptor? = null

    internal var converter: NetConverter = NetConverter
    internal var errorHandler: NetErrorHandler = object : NetErrorHandler {}
    internal var debug: Boolean = false

    /** Sets the host and application, and builds the client from [config]. */
    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        if (context != null) app = context.applicationContext as? Application ?: context as Application
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
