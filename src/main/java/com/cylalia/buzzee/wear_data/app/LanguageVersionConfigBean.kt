package com.cylalia.buzzee.wear_data.app

import androidx.annotation.Keep
import com.google.gson.JsonObject

/**
 * The server's language tables: the version of each language code and, per code, its strings.
 */
@Keep
data class LanguageVersionConfigBean(
    var version: Map<String, String?> = emptyMap(),
    var lang: Map<String, JsonObject?> = emptyMap(),
)
