/*
 * Handles the two buttons of PickerLevelDialog: action 0 for cancel and any other action for
 * confirm.
 */
package com.allania.landenex.login.ui.dialog

import android.view.View

internal class PickerLevelClickListener constructor(
    val dialog: PickerLevelDialog,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Dismisses only when picker.c() returns true; picker is lateinit, so the dialog's
                // b() must have run first.
                if (dialog.picker.c()) {
                    dialog.dismiss()
                }
            }

            else -> {
                if (dialog.picker.c()) {
                    dialog.dismiss()
                    // On confirm, picker.d() runs after the dialog is dismissed.
                    dialog.picker.d()
                }
            }
        }
    }
}
