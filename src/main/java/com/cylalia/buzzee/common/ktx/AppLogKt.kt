package com.cylalia.buzzee.common.ktx

import com.cylalia.base.utils.LogKit
import org.jetbrains.annotations.NonNls

/**
 * The varargs array is spread into the format arguments.
 */
fun debugLog(@NonNls message: String?, vararg args: Any?) {
    LogKit.forest.d(message, *args)
}
