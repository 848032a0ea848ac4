/*
 * Serializable holder for firmware update details. Every field has a default, so it can be built
 * empty, and @JvmField exposes url as a plain field.
 */
package com.cylalia.buzzee.wear_data.toy.bean

import com.google.errorprone.annotations.Keep
import java.io.Serializable
import kotlin.jvm.JvmField

@Keep
data class DfuBean(
        var hasUpdate: Boolean = false,
        @JvmField var url: String? = null,
        var version: Int = 0,
        var md5: String? = null,
        var isLanApiUpdate: Boolean = false,
        var toyDfuName: String? = null,
        var toyDfuUrl: String? = null,
        var macId: String? = null,
) : Serializable
