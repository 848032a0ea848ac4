/*
 * Adapts one callback to both listener interfaces of NewCommonDialog, so confirming or cancelling
 * the dialog runs the same action.
 */
package com.cylalia.buzzee.common.ktx

import com.cylalia.buzzee.common.widget.dialog.NewCommonDialog

class ConfirmCancelAdapter(action: () -> Unit, mode: Int) :
    NewCommonDialog.ConfirmListener, NewCommonDialog.CancelListener {
    private val action: () -> Unit
    private val mode: Int

    init {
        this.action = action
        this.mode = mode
    }

    override fun onCancel() {
        action()
    }

    override fun onConfirm() {
        // Either mode value, 0 or any other, ends in the same action call.
        when (mode) {
            0 -> action()
            else -> action()
        }
    }
}
