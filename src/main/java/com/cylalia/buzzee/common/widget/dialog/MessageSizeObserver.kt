/*
 * Called with each changed message size of a ConfirmDialog; invoke's body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

internal class MessageSizeObserver(private val confirmDialog: ConfirmDialog) : (Int) -> Unit {
    override fun invoke(it: Int) {
    }
}
