/*
 * A single shared callback with no arguments that does nothing.
 */
package com.landenex.home.ui.me

internal object MineScreenEmptyAction4 : () -> Unit {
    override fun invoke() {}
}
