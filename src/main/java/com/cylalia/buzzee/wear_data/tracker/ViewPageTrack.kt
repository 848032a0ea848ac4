/*
 * Holds page-view fields, each defaulting to empty; @Keep preserves it from shrinking.
 */
package com.cylalia.buzzee.wear_data.tracker

import androidx.annotation.Keep

@Keep
data class ViewPageTrack(
    val page_name: String = "",
    val referrer: String = "",
    val page_type: String = "",
    val control_type: String = "",
)
