/*
 * A single shared callback with no arguments that does nothing.
 */
package com.landenex.home.ui.me

internal object MineScreenEmptyAction1 : () -> Unit {
    override fun invoke() {}
}
