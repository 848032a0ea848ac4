/*
 * Keeps the toy list and rules panel fixed at construction, so every invoke passes those same two
 * values to PortraitRuleCell.
 */
package com.allania.landenex.component

import androidx.compose.runtime.Composable
import com.cylalia.buzzee.common.bean.RulesPanel
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

/** Recompose callback that re-runs [PortraitRuleCell] with the captured arguments. */
internal class PortraitRuleCellUpdate(
    private val takeToys: List<ToyProfile>,
    private val rulesPanel: RulesPanel
) {
    /**
     * Callable only from composable code, as it emits PortraitRuleCell.
     */
    @Composable
    internal operator fun invoke() {
        PortraitRuleCell(takeToys, rulesPanel)
    }
}
