/*
 * A single shared item-click callback that ignores both its arguments.
 */
package com.landenex.home.ui.me

internal object MineSettingCardKey : (Int, MineCellBean) -> Unit {
    override fun invoke(p1: Int, p2: MineCellBean) {}
}
