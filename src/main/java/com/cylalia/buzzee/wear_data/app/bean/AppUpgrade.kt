/*
 * Every field is nullable with a null default, so a field the answer leaves out stays null.
 */
package com.cylalia.buzzee.wear_data.app.bean

import androidx.annotation.Keep

/**
 * The server's answer to an update check: whether a newer version exists, how it must be taken
 * (updateType, one of UpdateType's values) and its release notes by language.
 */
@Keep
data class AppUpgrade(
    var hasUpdate: Boolean? = null,
    var updateType: String? = null,
    var version: String? = null,
    var updateInfo: String? = null,
    var updateInEs: String? = null,
    var updateInfoRu: String? = null,
    var url: String? = null,
) {
    /**
     * type is each entry's lowercase text form; for example, FORCE is "force".
     */
    enum class UpdateType(val type: String) {
        NORMAL("normal"),
        SILENT("silent"),
        HOT("hot"),
        FORCE("force"),
    }
}
