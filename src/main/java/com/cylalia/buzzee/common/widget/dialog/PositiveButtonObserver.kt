/*
 * Called with each changed positive button label, which may be null; invoke's body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

internal class PositiveButtonObserver(private val confirmDialog: ConfirmDialog) :
    (String?) -> Unit {
    override fun invoke(it: String?) {
    }
}
