/*
 * Immutable settings screen state whose rule list starts empty until rules are supplied.
 */
package com.landenex.home.ui.setting

import com.cylalia.buzzee.common.bean.RuleData

data class SettingState(val ruleData: List<RuleData> = emptyList())
