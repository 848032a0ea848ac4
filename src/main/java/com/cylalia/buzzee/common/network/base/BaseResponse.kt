/*
 * Holds the parsed reply that netScopeFlowNelMethod and NetworkUtil check. Gson fills it by field,
 * so field names must match the JSON keys.
 */
package com.cylalia.buzzee.common.network.base

import androidx.annotation.Keep

/**
 * The server's answer envelope: code "0" with result true is a success carrying data; otherwise
 * message tells what failed.
 */
@Keep
data class BaseResponse<T>(
    var code: String = "",
    var data: T? = null,
    var message: String? = "",
    @JvmField var result: Boolean = true,
) {
    val isResult: Boolean
        get() = result
}
