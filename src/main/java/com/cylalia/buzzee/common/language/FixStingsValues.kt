/*
 * Returns the value for a key with literal backslash-n pairs turned into two real newlines, or
 * null if the key is absent; the map is unchanged.
 */
package com.cylalia.buzzee.common.language

import java.util.HashMap

fun HashMap<String, String>.fixStringValues(key: String) = when(key) {
    "format_verify_email" -> {
        this[key]?.replace("\\n\\n", "\n\n")?.replace("\\n\\r", "\n\n")
    }
    "settings_popup_firmwareupdate" -> {
        // For this key, literal backslash-n backslash-r text stays as it is.
        this[key]?.replace("\\n\\n", "\n\n")
    }
    else -> {
        this[key]?.replace("\\n\\n", "\n\n")?.replace("\\n\\r", "\n\n")
    }
}
