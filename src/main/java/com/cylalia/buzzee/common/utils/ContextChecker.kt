/*
 * Every public check is the same isValid; the other names only give callers their own wording.
 */
package com.cylalia.buzzee.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Tells whether a context can still be used for UI work: an activity that is finishing or
 * destroyed cannot; a null context cannot; any other context can.
 */
object ContextChecker {
    @JvmStatic
    fun isValid(context: Context?): Boolean {
        if (context == null) return false
        // A context with no activity in its wrapper chain, such as the application context, counts
        // as valid.
        val activity = context.findActivity() ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }

    @JvmStatic
    fun isAlive(context: Context?): Boolean = isValid(context)

    @JvmStatic
    fun isContextValid(context: Context?): Boolean = isValid(context)

    @JvmStatic
    fun checkContext(context: Context?): Boolean = isValid(context)

    @JvmStatic
    fun isContextAlive(context: Context?): Boolean = isValid(context)

    @JvmStatic
    fun isAvailable(context: Context?): Boolean = isValid(context)

    @JvmStatic
    fun isActive(context: Context?): Boolean = isValid(context)

    @JvmStatic
    fun checkAlive(context: Context?): Boolean = isValid(context)

    @JvmStatic
    fun check(context: Context?): Boolean = isValid(context)

    /**
     * Follows baseContext through ContextWrapper layers until one is an Activity. The walk stops
     * at the first context that is not a wrapper, so a ContextThemeWrapper around an activity
     * still finds the activity.
     */
    private fun Context.findActivity(): Activity? {
        var current: Context? = this
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
