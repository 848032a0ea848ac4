/*
 * Item-click callback that ignores its index and bean; the shared INSTANCE holds no state.
 */
package com.landenex.home.ui.me

internal class MinePageNoOpItemClick : Function2<Int, MineCellBean, Unit> {
    override fun invoke(index: Int, bean: MineCellBean) {
    }

    companion object {
        @JvmField
        val INSTANCE = MinePageNoOpItemClick()
    }
}
