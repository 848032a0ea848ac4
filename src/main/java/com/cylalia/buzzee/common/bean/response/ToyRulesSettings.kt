/*
 * Pairs a toy list with optional platform rule data; both default to empty.
 */
package com.cylalia.buzzee.common.bean.response

import com.google.errorprone.annotations.Keep
import com.cylalia.buzzee.common.bean.RuleData

@Keep
data class ToyRulesSettings(
    val bluetooths: List<ToyInfo> = emptyList(),
    val platformSettings: RuleData? = null
)
