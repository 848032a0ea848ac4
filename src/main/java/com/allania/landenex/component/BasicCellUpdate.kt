package com.allania.landenex.component

import androidx.compose.runtime.Composable
import com.cylalia.buzzee.common.bean.BasicLevelData

/** Recompose callback that re-runs [BasicCell] for the captured item. */
internal class BasicCellUpdate(
    private val item: BasicLevelData,
) {

    /**
     * Invoked each time recomposition runs, so it always renders the item captured at
     * construction.
     */
    @Composable
    internal operator fun invoke() {
        BasicCell(item)
    }
}
