/*
 * Reads the app's language from Store and changes it; setLanguage saves the choice for the
 * application before it applies the change.
 */
package com.allania.landenex.ui.dialog

import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.Store

/** The language the app shows (LanguageDialog reads and changes it). */
object AppHttpUtil {
    fun getLanguage(): String = Store.getDefaultLanguage()

    /** Saves the language and applies it; the strings reload and screens get ChangeLanguageEvent. */
    fun setLanguage(language: String?) {
        Store.setLanguageLocal(application, language)
        Store.applyChangeForAct(application)
    }
}
