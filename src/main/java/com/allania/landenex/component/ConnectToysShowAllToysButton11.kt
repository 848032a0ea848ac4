/*
 * Wraps a no-argument callback as a function object; each invoke simply forwards to
 * onShowAllToysClick.
 */
package com.allania.landenex.component

import kotlin.Unit

internal class ConnectToysShowAllToysButton11(
    private val onShowAllToysClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onShowAllToysClick()
    }
}
