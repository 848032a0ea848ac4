/*
 * Runs after a title change, right after TitleObserver; its body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

internal class UpdateTitleAction(private val confirmDialog: ConfirmDialog) : () -> Unit {
    override fun invoke() {

    }
}
