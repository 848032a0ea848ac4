/*
 * Exposes defaultLanguage2 under both of its getter names.
 */
package com.cylalia.buzzee.common.ktx

/** The app's language (see defaultLanguage2). */
fun getDefaultLanguage2(): String = defaultLanguage2

fun getDefaultLanguage(): String = defaultLanguage2
