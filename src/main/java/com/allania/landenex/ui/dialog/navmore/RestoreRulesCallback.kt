package com.allania.landenex.ui.dialog.navmore

import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.listToJson

/**
 * [RestoreRulesTrigger.invoke] 的 success callback。
 *
 * 将返回的平台列表刷新到 NavMore 的平台列表。
 * capture: fragment（updatePlatforms）.
 */
class RestoreRulesCallback private constructor(
    private val updatePlatforms: (List<PlatformInfo>) -> Unit,
) : (List<RuleData>?, List<PlatformInfo>)-> Unit {
    constructor(fragment: NavMoreDialogFragment) : this({ fragment.updatePlatforms(it, isDeletedPlatform = false) })

    /** The same callback for the NavMore page. */
    constructor(fragment: NavMoreFragment) : this({ fragment.updatePlatforms(it, false) })

    override fun invoke(
        t: List<RuleData>?,
        rulesConfigToPlatforms: List<PlatformInfo>
    ) {
        // The rule list t is only logged; the platform list below is what updates the fragment.
        LogKit.d("getDefaultAutoSave: ${t.listToJson()}")
        // Passes isDeletedPlatform = false, while logout passes true, when replacing the platform list.
        updatePlatforms(rulesConfigToPlatforms)
    }
}
