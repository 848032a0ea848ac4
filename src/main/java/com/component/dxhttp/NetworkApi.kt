/*
 * Singleton that configures the OkHttp and Retrofit builders NetworkUtil uses when it lazily
 * builds its client. Interceptors go in a fixed order: common headers, then response handling,
 * then any custom ones, then logging in debug builds, and timeout handling last. NetworkUtil
 * applies them only once, so entries added to interceptors after the client is built are ignored.
 */
package com.component.dxhttp

import com.component.dxhttp.converter.JsonConverterFactory
import com.component.dxhttp.interceptor.HeadInterceptor
import com.component.dxhttp.interceptor.ResponseInterceptor
import com.component.dxhttp.interceptor.TimeoutInterceptor
import com.component.dxhttp.interceptor.logger.LogInterceptor
import com.component.dxutilcode.lib.utils.AppUtils
import com.google.gson.GsonBuilder

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * 获取单例的 NetworkApi
 *
 */
class NetworkApi : BaseNetworkApi() {

    var appConfig: IAppConfig? = null

    /**
     * 全局自定义interceptor
     */
    val interceptors: ArrayList<Interceptor> = ArrayList()

    /**
     * 是否输出log开关
     */
    val logEnabled = true

    /**
     * 配置 http client, 添加公共参数 拦截器等
     */
    fun applyInterceptors(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // 公共Header
        builder.addInterceptor(HeadInterceptor())
        // 公共请求结果处理
        builder.addInterceptor(ResponseInterceptor())
        // 自定义拦截器
        for (interceptor in interceptors) {
            // Custom interceptors run after the common ones, in list order.
            builder.addInterceptor(interceptor)
        }
        // http拦截Log
        if (AppUtils.isAppDebug() && logEnabled) {
            val interceptor = LogInterceptor()
            builder.addInterceptor(interceptor)
        }
        // 作为最后一个拦截，统一处理独立修改超时
        builder.addInterceptor(TimeoutInterceptor())
        return builder
    }

    /**
     * 配置retrofit
     */
    fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        // A default Gson with no custom adapters feeds the JSON converter, and the RxJava2 adapter
        // lets NetService methods return Flowable.
        val gson = GsonBuilder().create()
        builder.addConverterFactory(JsonConverterFactory(gson))
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return builder
    }

    companion object {
        /**
         * 懒加载单例
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // SYNCHRONIZED lazy makes exactly one instance even when several threads call
            // getInstance at the same moment.
            NetworkApi()
        }

        @JvmStatic
        fun getInstance() = lazyInstance.value
    }
}
