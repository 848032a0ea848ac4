/*
 * A single shared item-click callback that ignores the index and bean.
 */
package com.landenex.home.ui.me

internal object MineScreenItemClickIgnored : (Int, MineCellBean) -> Unit {
    override fun invoke(p1: Int, p2: MineCellBean) {}
}
