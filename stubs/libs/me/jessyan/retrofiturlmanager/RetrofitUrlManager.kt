// Stands in for RetrofitUrlManager (me.jessyan.retrofiturlmanager): an OkHttp interceptor that puts
// the base URL set for a request's domain in place of the one it was built with.
package me.jessyan.retrofiturlmanager

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.concurrent.ConcurrentHashMap

class RetrofitUrlManager private constructor() {

    /** Base URLs by domain name; a request names its domain in the Domain-Name header. */
    private val domains = ConcurrentHashMap<String, HttpUrl>()

    private val interceptor = Interceptor { chain -> chain.proceed(swap(chain)) }

    /** Adds the URL-swapping interceptor to [builder]. */
    fun with(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.addInterceptor(interceptor)

    private fun swap(chain: Interceptor.Chain): okhttp3.Request {
        val request = chain.request()
        val name = request.header(DOMAIN_HEADER) ?: return request
        val base = domains[name] ?: return request.newBuilder().removeHeader(DOMAIN_HEADER).build()
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return request.newBuilder().removeHeader(DOMAIN_HEADER).url(url).build()
    }

    companion object {
        private const val DOMAIN_HEADER = "Domain-Name"
        private val shared by lazy { RetrofitUrlManager() }

        @JvmStatic
        fun getInstance(): RetrofitUrlManager = shared
    }
}
