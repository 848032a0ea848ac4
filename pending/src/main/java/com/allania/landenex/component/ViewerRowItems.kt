/*
 * Adds one icon entry to the strip for each element of a fixed two-item list.
 */
package com.allania.landenex.component

import androidx.compose.foundation.lazy.LazyListScope

object ViewerRowItems : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        with(lazyRow) {
            val items = listOf(1, 2)
            // count comes from items.size, so every index passed to ViewerRowItemContent stays
            // within the same list.
            items(
                count = items.size,
                key = null,
                contentType = ViewerRowContentType(items),
                itemContent = ViewerRowItemContent(items)
            )
        }
    }
}
