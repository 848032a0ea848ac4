/*
 * Called with each changed title text color; invoke's body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

internal class TitleTextColorObserver(private val confirmDialog: ConfirmDialog) : (Int) -> Unit {
    override fun invoke(it: Int) {
    }
}
