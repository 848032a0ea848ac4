/*
 * Called with each changed message text of a ConfirmDialog; invoke's body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

internal class MessageObserver(private val confirmDialog: ConfirmDialog) : (String?) -> Unit {
    override fun invoke(it: String?) {
    }
}
