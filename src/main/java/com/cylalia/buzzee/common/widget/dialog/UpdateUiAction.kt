/*
 * Action run after a ConfirmDialog setting changes, which calls the stored onClick function with
 * the stored dialog.
 */
package com.cylalia.buzzee.common.widget.dialog

internal class UpdateUiAction(
    private val onClick: (ConfirmDialog) -> Unit,
    private val confirmDialog: ConfirmDialog
) : () -> Unit {
    override fun invoke() {
        onClick(confirmDialog)
    }
}
