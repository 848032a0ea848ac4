// Local backend (test support, not part of the app): one parsed HTTP request of the JDK server and
// the JSON answers. Parameters are read from the query, a form body, a JSON body, or a gzip of
// either, and merged, because the app's request helpers send the same data in several ways.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayInputStream
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

internal val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

class Request(val exchange: HttpExchange) {
    val method: String = exchange.requestMethod.uppercase()
    val path: String = exchange.requestURI.rawPath
    val rawQuery: String? = exchange.requestURI.rawQuery
    val body: ByteArray
    val bodyText: String
    /** The body parsed as JSON, when it is JSON. */
    val json: JsonElement?
    /** Query, form and top-level JSON fields, later ones winning. */
    val params: MutableMap<String, String> = linkedMapOf()

    init {
        var bytes = exchange.requestBody.readBytes()
        if (bytes.size > 2 && bytes[0] == 0x1f.toByte() && bytes[1] == 0x8b.toByte()) {
            bytes = GZIPInputStream(ByteArrayInputStream(bytes)).readBytes()
        } else if (bytes.size > 4 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte() && bytes[2] == 3.toByte() && bytes[3] == 4.toByte()) {
            ZipInputStream(ByteArrayInputStream(bytes)).use { zip -> if (zip.nextEntry != null) bytes = zip.readBytes() }
        }
        body = bytes
        bodyText = String(bytes, StandardCharsets.UTF_8)
        params.putAll(parseForm(rawQuery))
        val trimmed = bodyText.trim()
        json = if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            runCatching { JsonParser.parseString(trimmed) }.getOrNull()
        } else null
        when {
            json is JsonObject -> json.entrySet().forEach { (k, v) ->
                params[k] = if (v.isJsonPrimitive) v.asString else if (v.isJsonNull) "" else v.toString()
            }
            // form bodies; the app's ZIP posts are "a=1&b=2" text whose values are not URL-encoded
            json == null && trimmed.contains("=") && !trimmed.startsWith("<") &&
                exchange.requestHeaders.getFirst("Content-Type")?.contains("multipart") != true -> params.putAll(parseForm(trimmed))
        }
    }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    fun param(vararg names: String): String? = names.firstNotNullOfOrNull { params[it]?.takeIf { v -> v.isNotEmpty() } }

    companion object {
        fun parseForm(text: String?): Map<String, String> {
            if (text.isNullOrEmpty()) return emptyMap()
            val out = linkedMapOf<String, String>()
            text.split("&").filter { it.isNotEmpty() }.forEach { pair ->
                val i = pair.indexOf('=')
                val k = if (i < 0) pair else pair.substring(0, i)
                val v = if (i < 0) "" else pair.substring(i + 1)
                out[decode(k)] = decode(v)
            }
            return out
        }

        private fun decode(s: String): String =
            runCatching { URLDecoder.decode(s, "UTF-8") }.getOrDefault(s)
    }
}

/** The app's envelope: {code, data, message, result}; code "0" is success. */
class ApiError(val code: String, override val message: String) : Exception(message)

internal fun envelope(data: Any?): String = gson.toJson(
    linkedMapOf("code" to "0", "data" to data, "message" to "success", "result" to true)
)

internal fun errorEnvelope(code: String, message: String): String = gson.toJson(
    linkedMapOf("code" to code, "data" to null, "message" to message, "result" to false)
)
