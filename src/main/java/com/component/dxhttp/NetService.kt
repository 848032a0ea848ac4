/*
 * Retrofit interface whose calls take a full or relative URL and optional extra headers for each
 * request, and return an RxJava Flowable of the raw response body.
 */
package com.component.dxhttp

import io.reactivex.Flowable

import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface NetService {

    /**
     * Each method's annotation fixes its Content-Type, so the two GET variants differ only in that
     * header value.
     */
    @GET
    @Headers("Content-Type:application/json; charset=utf-8")
    fun getJson(
        @Url url: String, @HeaderMap headerMap: HashMap<String, String>?
    ): Flowable<ResponseBody>?

    @GET
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    fun getForm(
        @Url url: String, @HeaderMap headerMap: HashMap<String, String>?
    ): Flowable<ResponseBody>?

    @Headers("Content-Type:application/json; charset=utf-8")
    @POST
    fun postJson(
        @Url url: String, @Body body: RequestBody, @HeaderMap headerMap: HashMap<String, String>?
    ): Flowable<ResponseBody>?
}
