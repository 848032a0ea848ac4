/*
 * Runs after a message change, right after MessageObserver; its body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

internal class UpdateMessageAction(private val confirmDialog: ConfirmDialog) : () -> Unit {
    override fun invoke() {

    }

}
