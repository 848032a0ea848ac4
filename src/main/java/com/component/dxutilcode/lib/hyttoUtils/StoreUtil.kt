/*
 * Forwards to the app's language store. The translated flag is ignored, and a is a second name for
 * the same lookup.
 */
package com.component.dxutilcode.lib.hyttoUtils

/**
 * The utility library's view of the language store: a string resource read through the
 * downloaded language file (the app's StoreUtil). Every caller passes true for translated.
 */
object StoreUtil {
    @JvmStatic
    fun getString(id: Int, translated: Boolean): String = com.cylalia.buzzee.common.language.StoreUtil.getString(id)

    @JvmStatic
    fun a(id: Int, translated: Boolean): String = getString(id, translated)
}
