/*
 * Exposes the default language from the language store, read again on every access.
 */
package com.cylalia.buzzee.common.ktx

import com.cylalia.buzzee.common.language.Store

val defaultLanguage2: String
    get() = Store.getDefaultLanguage()
