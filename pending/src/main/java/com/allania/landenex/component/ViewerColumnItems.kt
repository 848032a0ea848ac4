/*
 * Fills a lazy list with three identical entries, each drawn by ViewerLazyItemContent.
 */
package com.allania.landenex.component

import androidx.compose.foundation.lazy.LazyListScope

object ViewerColumnItems : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            items(count = 3, itemContent = ViewerLazyItemContent)
        }
    }
}
