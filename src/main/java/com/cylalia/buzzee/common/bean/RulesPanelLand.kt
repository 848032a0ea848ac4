/*
 * Wraps a read-only list of BasicLevelData in one immutable value.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep

@Keep
data class RulesPanelLand(
    val datas: List<BasicLevelData>
)
