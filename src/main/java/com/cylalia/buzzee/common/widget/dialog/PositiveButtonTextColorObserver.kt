/*
 * Called with each changed positive button text color; invoke's body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

internal class PositiveButtonTextColorObserver(private val confirmDialog: ConfirmDialog) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
    }
}
