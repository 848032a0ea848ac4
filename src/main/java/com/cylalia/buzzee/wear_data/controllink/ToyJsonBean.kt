/*
 * Data class whose fields all have defaults; the CommandBean map fields and the single CommandBean
 * field start as null.
 */
package com.cylalia.buzzee.wear_data.controllink

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import java.util.HashMap

@Keep
@StabilityInferred(parameters = 0)
data class ToyJsonBean(
    var version: Int = 0,
    var cate: String = "",
    var type: HashMap<String, CommandBean>? = null,
    var all: CommandBean? = null,
    var id: HashMap<String, CommandBean>? = null
)
