// Stands in for drake Net's BodyRequest (com.drake.net.request): a request with a body (JSON here).
package com.drake.net.request

import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

open class BodyRequest : BaseRequest() {

    /** The body sent; none means an empty body where the method needs one. */
    var body: RequestBody? = null

    /** The body as a JSON object of [body]'s entries. */
    fun json(vararg body: Pair<String, Any?>) {
        json(body.toMap())
    }

    /** The body as a JSON object of [body]'s entries. */
    fun json(body: Map<String, Any?>?) {
        this.body = JSONObject(body ?: emptyMap<String, Any?>()).toString().toRequestBody(MediaConst.JSON)
    }

    /** The body as a JSON object of [body]'s entries. */
    fun g(body: Map<String, Any?>?) = json(body)

    override fun a(): Request {
        val needsBody = method == Method.POST || method == Method.PUT || method == Method.PATCH
        // With no body set, this sends an empty untyped body; drake Net sends a form body instead.
        val sent = body ?: if (needsBody) ByteArray(0).toRequestBody(null) else null
        return d.url(url).method(method.name, sent).build()
    }
}
