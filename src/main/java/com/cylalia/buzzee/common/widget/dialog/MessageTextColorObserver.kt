/*
 * Called with each changed message text color; invoke's body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

internal class MessageTextColorObserver(private val confirmDialog: ConfirmDialog) : (Int) -> Unit {
    override fun invoke(it: Int) {
    }
}
