/*
 * Turns HTTP responses into typed results, trying the library's default converter first and
 * handling the response itself only when that throws ConvertException. The fallback picks a path
 * by status code. For 2xx, a JSON body whose "code" is not "0" becomes a ResponseException. Any
 * other 2xx body is passed to parseBody and read with one shared Gson. 4xx, 5xx and all remaining
 * statuses each throw their own exception type.
 */
package com.cylalia.buzzee.common.network

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class GsonConverter : NetConverter {

    val code = "code"

    val message = "message"

    var result = false
        private set

    @Throws(IOException::class)
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        try {
            return NetConverter.onConvert<R>(succeed, response)
        } catch (e: ConvertException) {
            val status = response.code
            when {
                status in 200..299 -> {
                    // The body is read into one string here, so both parse paths below reuse it. A
                    // response with no body returns null instead of throwing.
                    val body = response.body?.string() ?: return null
                    try {
                        val jsonObject = JSONObject(body)
                        // If the body is not a JSON object or has no "code" key, getString throws
                        // JSONException. The catch below then parses the whole body, so a 2xx
                        // reply like [1,2] still converts.
                        val errorCode = jsonObject.getString(code)
                        if (errorCode != "0") {
                            throw ResponseException(
                                response,
                                jsonObject.optString(message, NetConfig.app.getString(com.drake.net.R.string.no_error_message)),
                                null,
                                errorCode
                            )
                        }
                        // Only a "code" of exactly "0" reaches this line.
                        return parseBody(body, succeed)
                    } catch (e: JSONException) {
                        return parseBody(body, succeed)
                    }
                }
                status in 400..499 -> {
                    //客户端请求有语法错误，不能被服务器所理解 4xx
                    throw RequestParamsException(response, status.toString())
                }
                status >= 500 -> {
                    //服务器在处理请求的过程中有错误或者异常 5xx
                    throw ServerResponseException(response, status.toString())
                }
                else -> {
                    //剩余的状态码，如 300 多重选择 、301 … 3xx
                    throw ConvertException(response)
                }
            }
        }
    }

    // 优先解析 data 字段，取不到时解析整个响应体
    private fun <R> parseBody(
        result: String,
        succeed: Type
    ): R? {
        val json = try {
            // For a body {"code":"0","data":{"id":1}}, getString returns the nested object's text
            // {"id":1}, and Gson reads that instead of the outer wrapper.
            JSONObject(result).getString("data")
        } catch (e: Exception) {
            result
        }
        return gson.fromJson(json, succeed)
    }

    companion object {

        /**
         * Lives in the companion, so every converter instance shares one Gson.
         */
        private val gson: Gson = GsonBuilder().serializeNulls().create()
    }
}
