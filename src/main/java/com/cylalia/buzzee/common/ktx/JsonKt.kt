/*
 * Turns values into JSON through JSONUtils, giving an empty string instead of null.
 */
package com.cylalia.buzzee.common.ktx

import com.cylalia.base.utils.JSONUtils

fun Any?.toJson(): String {
    return JSONUtils.toJson2(this) ?: ""
}

fun List<*>?.toJson(): String {
    return JSONUtils.toJson2(this) ?: ""
}
