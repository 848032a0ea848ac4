/*
 * Called with each changed button size of a ConfirmDialog; invoke's body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

internal class ButtonSizeObserver(private val confirmDialog: ConfirmDialog) : (Int) -> Unit {
    override fun invoke(it: Int) {
    }
}
