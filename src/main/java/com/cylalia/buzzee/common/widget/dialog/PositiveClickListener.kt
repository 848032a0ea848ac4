/*
 * Shared default positive click handler of every ConfirmDialog; invoke's body is empty.
 */
package com.cylalia.buzzee.common.widget.dialog

object PositiveClickListener : (ConfirmDialog) -> Unit {
    override fun invoke(it: ConfirmDialog) {

    }

}
