/*
 * Holds a serializable command setting with a path, an optional two-number range and
 * comma-separated toy names.
 */
package com.allania.btservice.bean

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class OrderConfig(
    var cmd: String = "",
    var path: String = "",
    var range: List<Int>? = null,
    var toy: String = ""
) {
    /**
     * A null range makes both bounds read as 0.
     */
    val rangeFrom: Int get() = range?.get(0) ?: 0
    val rangeTo: Int get() = range?.get(1) ?: 0

    fun getToys(): List<String> = toy.split(",")
}
