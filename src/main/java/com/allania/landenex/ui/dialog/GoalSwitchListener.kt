/*
 * Copies a switch's checked state into StreamDetailDialog.isPublic and enables every goal item in
 * its adapter only while that flag is true.
 */
package com.allania.landenex.ui.dialog

import android.widget.CompoundButton

class GoalSwitchListener(val dialog: StreamDetailDialog):CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        dialog.isPublic = isChecked
        // Set goal switch
        for (model in dialog.goalAdapter.data) {
            model.isEnabled = dialog.isPublic
        }
    }
}
