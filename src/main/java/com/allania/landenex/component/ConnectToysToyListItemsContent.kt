/*
 * Builds item content for a lazy list: each index shows the matching ToyProfile through
 * toyListItem with the shared click callback.
 */
package com.allania.landenex.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import kotlin.Unit

class ConnectToysToyListItemsContent(
    private val items: List<ToyProfile>,
    private val onToyClick: (ToyProfile) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be in 0 until items.size, otherwise items[index] throws
        // IndexOutOfBoundsException.
        toyListItem(items[index], false, onToyClick)
    }
}
