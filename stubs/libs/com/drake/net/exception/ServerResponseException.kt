// Stands in for drake Net's ServerResponseException (com.drake.net.exception): a 5xx answer.
package com.drake.net.exception

import okhttp3.Response

open class ServerResponseException @JvmOverloads constructor(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null,
) : NetException(response.request, message, cause)
