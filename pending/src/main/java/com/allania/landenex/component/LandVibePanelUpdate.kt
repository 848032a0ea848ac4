package com.allania.landenex.component

import androidx.compose.runtime.Composable
import com.cylalia.buzzee.common.bean.BasicLevelData

/** Recompose callback that re-runs [LandVibePanel] with the captured arguments. */
internal class LandVibePanelUpdate(
    private val isVibe: Boolean,
    private val basicLevelDataList: List<BasicLevelData>
) {
    /**
     * Both arguments are captured once; a changed list is only shown through a new instance.
     */
    @Composable
    internal operator fun invoke() {
        LandVibePanel(isVibe, basicLevelDataList)
    }
}
