/*
 * Holds a link id and a toy command JSON string, and both default to empty strings.
 */
package com.cylalia.buzzee.wear_data.controllink

import androidx.annotation.Keep

@Keep
data class ClinkToyCommandTc(
    var linkId: String = "",
    var toyCommandJson: String = ""
)
