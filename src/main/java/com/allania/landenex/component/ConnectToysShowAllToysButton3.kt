/*
 * Composable wrapper that shows showAllToysButton using the stored click callback and toy count.
 */
package com.allania.landenex.component

import androidx.compose.runtime.Composable
import kotlin.Unit

internal class ConnectToysShowAllToysButton3(
    private val toyCount: Int,
    private val onShowAllToysClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional: the callback comes first, then the count.
        showAllToysButton(onShowAllToysClick, toyCount)
    }
}
