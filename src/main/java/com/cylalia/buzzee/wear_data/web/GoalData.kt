/*
 * Serializable goal with title, tokens text and a nullable enabled flag, true by default.
 */
package com.cylalia.buzzee.wear_data.web

import com.google.errorprone.annotations.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GoalData(
    var title: String = "",
    var tokens: String = "",
    var isEnabled: Boolean? = true
)
