/*
 * Builds one shared Retrofit client on first use and sends JSON POST requests through it.
 * setGlobalDomain must run before anything reads networkClient, because the lazy block runs only
 * once. With no domain it only logs and leaves service null, so every later request silently does
 * nothing. postJson resolves the callback's generic type, serializes the bean with Gson, and
 * subscribes a NetAllSubscriber on the io scheduler.
 */
package com.component.dxhttp

import com.component.dxhttp.callback.ResponseCallback
import com.component.dxhttp.disposable.NetAllSubscriber
import com.component.dxutilcode.lib.utils.GenericsUtils
import com.component.dxutilcode.lib.utils.GsonUtils
import com.component.dxutilcode.lib.utils.LogUtils

import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type
import java.util.HashMap

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Retrofit

/**
 * Http接口请求工具类
 *
 */
object NetworkUtil {

    private var globalDomain: String? = null

    val networkClient by lazy {
        //线程安全模式
        NetworkClient().also {
            if (globalDomain != null) {
                val api = NetworkApi.getInstance()
                var baseUrl = globalDomain!!

                //确保baseUrl是以"/"结尾，使得内部该值能够作为baseUrl
                if (!baseUrl.endsWith("/")) baseUrl += "/"
                val builder: Retrofit.Builder = Retrofit.Builder()
                    .baseUrl(baseUrl)
                // The builder comes from RetrofitUrlManager.with, and NetworkApi adds its
                // interceptors to that same builder before the client is built.
                val okHttpBuilder = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
                api.applyInterceptors(okHttpBuilder)
                val client: OkHttpClient = okHttpBuilder.build()
                builder.client(client)
                api.configureRetrofit(builder)
                val retrofit: Retrofit = builder.build()
                //init services
                val service: NetService = retrofit.create(NetService::class.java)
                it.service = service
            } else LogUtils.log("Please setGlobalDomain at firstly, before any methods be used ")
        }
    }

    fun setGlobalDomain(globalDomain: String) {
        this.globalDomain = globalDomain
    }

    /**
     * post请求
     *
     * @param url      请求地址
     * @param bean     请求体对象，序列化为json
     * @param headers  自定义Header参数
     * @param callback 回调
     */
    @JvmStatic
    fun <T> postJson(
        url: String, bean: Any, headers: HashMap<String, String>?, callback: ResponseCallback<T>
    ) {
        // If GenericsUtils returns no type for the callback's class, the request is dropped and
        // the callback is never called.
        val type: Type =
            GenericsUtils.getGenericType(callback.javaClass) ?: return
        val body =
            RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GsonUtils.toJson(bean))
        networkClient.postJson(url, body, headers, type, callback)
    }

    private fun <T> NetworkClient.postJson(
        url: String,
        requestBody: RequestBody,
        headers: HashMap<String, String>?,
        typeToken: Type,
        callback: ResponseCallback<T>
    ) {
        // Retrofit rejects a null @HeaderMap argument, so a missing map is replaced with an empty
        // one.
        val headerMap = headers ?: HashMap()
        val flowable = service?.postJson(url, requestBody, headerMap)
        // The chain is both subscribed and observed on io, so NetAllSubscriber receives results
        // off the main thread.
        val subscribeWith = flowable?.compose(ObserveOnTransformer(Schedulers.io()))
            ?.subscribeWith(
                NetAllSubscriber(
                    url,
                    typeToken,
                    callback
                )
            )
    }
}
