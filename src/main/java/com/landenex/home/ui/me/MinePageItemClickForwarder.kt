/*
 * Passes each item click, with its index and bean, straight to the wrapped callback.
 */
package com.landenex.home.ui.me

internal class MinePageItemClickForwarder(
    private val `$onItemClick`: Function2<Int, MineCellBean, Unit>,
) : Function2<Int, MineCellBean, Unit> {
    override fun invoke(index: Int, item: MineCellBean) {
        `$onItemClick`.invoke(index, item)
    }
}
