/*
 * Called with each changed corner radius of a ConfirmDialog; invoke's body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

internal class CornerRadiusObserver(private val confirmDialog: ConfirmDialog) : (Int) -> Unit {
    override fun invoke(it: Int) {
    }
}
