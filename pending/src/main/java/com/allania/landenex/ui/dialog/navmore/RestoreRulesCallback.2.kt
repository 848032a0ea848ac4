package com.allania.landenex.ui.dialog.navmore

import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.listToJson

/**
 * Receives the default rules and the platforms built from them, and refreshes the fragment list.
 */
internal class RestoreRulesCallback(
    val fragment: NavMoreFragment
) : Function2<List<RuleData>?, List<PlatformInfo>, Unit> {
    override fun invoke(rules: List<RuleData>?, rulesConfigToPlatforms: List<PlatformInfo>) {
        // The rules are serialized only for the debug log; the platform list is what updates the
        // screen.
        val json = listToJson(rules)
        LogKit.forest.d("getDefaultAutoSave: $json")
        fragment.updatePlatforms(rulesConfigToPlatforms, false)
    }
}
