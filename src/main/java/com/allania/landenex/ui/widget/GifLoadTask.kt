/*
 * An AsyncTask that fetches the bytes at its first URL argument with one shared OkHttp client,
 * which has CacheControlInterceptor as a network interceptor. Any exception, such as a bad URL or
 * a failed call, yields null. Subclasses receive the result in onPostExecute along with position
 * and realPosition.
 */
package com.allania.landenex.ui.widget

import android.os.AsyncTask
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads one emoticon image (the url given to execute) off the main thread; the bytes, or null
 * on failure, go to onPostExecute. [position] is the task's order in its message, [realPosition]
 * the text offset its image covers.
 */
@Suppress("DEPRECATION")
open class GifLoadTask(var position: Int) : AsyncTask<String, Void, ByteArray?>() {
    var realPosition = 0

    override fun doInBackground(vararg params: String): ByteArray? = runCatching {
        // use closes the response. A response without a body gives null, and a non-successful
        // response still returns its body bytes.
        client.newCall(Request.Builder().url(params[0]).build()).execute().use { it.body?.bytes() }
    }.getOrNull()

    companion object {
        @JvmField
        val cacheControlInterceptor = CacheControlInterceptor()
        private val client by lazy { OkHttpClient.Builder().addNetworkInterceptor(cacheControlInterceptor).build() }
    }
}
