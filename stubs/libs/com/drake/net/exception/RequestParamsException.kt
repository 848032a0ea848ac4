// Stands in for drake Net's RequestParamsException (com.drake.net.exception): a 4xx answer.
package com.drake.net.exception

import okhttp3.Response

open class RequestParamsException @JvmOverloads constructor(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null,
) : NetException(response.request, message, cause)
