package com.cylalia.buzzee.common.ktx

import com.cylalia.base.utils.LogKit
import org.jetbrains.annotations.NonNls

/**
 * The varargs array is passed as a single argument, not spread.
 */
fun debugLog(@NonNls message: String?, vararg args: Any?) {
    LogKit.forest.d(message, args)
}
