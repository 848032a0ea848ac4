/*
 * Called with each changed negative button label, which may be null; invoke's body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

internal class NegativeButtonObserver(private val confirmDialog: ConfirmDialog) :
    (String?) -> Unit {
    override fun invoke(it: String?) {
    }
}
