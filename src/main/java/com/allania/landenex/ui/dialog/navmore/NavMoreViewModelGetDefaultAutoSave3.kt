/*
 * A callback that takes nullable rule data and a platform list; invoke ignores both and has no
 * effect.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.entity.PlatformInfo

object NavMoreViewModelGetDefaultAutoSave3: (List<RuleData>?, List<PlatformInfo>) -> Unit {
    override fun invoke(p1: List<RuleData>?, p2: List<PlatformInfo>) {

    }
}
