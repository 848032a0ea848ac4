/*
 * Called with each changed dialog title, which may be null; invoke's body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

internal class TitleObserver(private val confirmDialog: ConfirmDialog) : (String?) -> Unit {
    override fun invoke(it: String?) {
    }
}
