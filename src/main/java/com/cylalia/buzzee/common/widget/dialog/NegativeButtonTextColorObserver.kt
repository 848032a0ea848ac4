/*
 * Called with each changed negative button text color; invoke's body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

internal class NegativeButtonTextColorObserver(private val confirmDialog: ConfirmDialog) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
    }
}
