// Stands in for drake Net's NetException (com.drake.net.exception): a failed request.
package com.drake.net.exception

import okhttp3.Request
import java.io.IOException

open class NetException @JvmOverloads constructor(
    open val request: Request,
    message: String? = null,
    cause: Throwable? = null,
) : IOException(message, cause)
