/*
 * Default onUpdateUi of ConfirmDialog, reached through UpdateUiAction; its body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

object UpdateUiListener : (ConfirmDialog) -> Unit {
    override fun invoke(it: ConfirmDialog) {

    }

}
