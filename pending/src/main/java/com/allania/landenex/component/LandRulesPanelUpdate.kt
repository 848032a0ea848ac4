package com.allania.landenex.component

import androidx.compose.runtime.Composable

/** Recompose callback that re-runs [LandRulesPanel] with the captured flag. */
internal class LandRulesPanelUpdate(
    private val isVibe: Boolean,
) {

    @Composable
    internal operator fun invoke() {
        // The flag is fixed at construction; a new value needs a new instance.
        LandRulesPanel(isVibe)
    }
}
