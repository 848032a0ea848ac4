// Stands in for drake Net's ConvertException (com.drake.net.exception): a response the converter
// could not turn into the requested type.
package com.drake.net.exception

import okhttp3.Response

open class ConvertException @JvmOverloads constructor(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null,
) : NetException(response.request, message, cause)
