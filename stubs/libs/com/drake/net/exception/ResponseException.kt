// Stands in for drake Net's ResponseException (com.drake.net.exception): the server answered with a
// business error; [tag] carries the server's error code.
package com.drake.net.exception

import okhttp3.Response

open class ResponseException @JvmOverloads constructor(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null,
) : NetException(response.request, message, cause)
