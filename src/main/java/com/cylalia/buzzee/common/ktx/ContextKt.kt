/*
 * Checks whether a context is valid by delegating to ContextChecker.
 */
package com.cylalia.buzzee.common.ktx

import android.content.Context
import com.cylalia.buzzee.common.utils.ContextChecker

fun Context.isValid(): Boolean {
    return ContextChecker.isContextValid(this)
}
