/*
 * Shared default negative click handler of every ConfirmDialog; invoke's body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

object NegativeClickListener : (ConfirmDialog) -> Unit {
    override fun invoke(it: ConfirmDialog) {

    }

}
