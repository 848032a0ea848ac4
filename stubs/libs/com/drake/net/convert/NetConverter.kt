// Stands in for drake Net's NetConverter (com.drake.net.convert): turns an OkHttp response into the
// requested type. The companion is the stock converter for plain types.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import okhttp3.Response
import okio.ByteString
import java.lang.reflect.Type

interface NetConverter {

    /** Converts [response] into [succeed]; throws a NetException when it can't. */
    @Throws(Throwable::class)
    fun <R> onConvert(succeed: Type, response: Response): R?

    /**
     * The stock converter: a successful (2xx) body as String, ByteArray or ByteString, or the
     * Response itself. Anything else is a [ConvertException], left to a custom converter.
     */
    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            if (succeed == Response::class.java) return response as R
            if (response.code in 200..299) {
                when (succeed) {
                    String::class.java -> return response.body?.string() as R
                    ByteArray::class.java -> return response.body?.bytes() as R
                    ByteString::class.java -> return response.body?.byteString() as R
                }
            }
            // A File result type also ends here; drake Net's stock converter saves a 2xx body to a
            // download file for it.
            throw ConvertException(response, "No stock conversion of HTTP ${response.code} to $succeed")
        }
    }
}
