/*
 * A Dialog that consumes every Back key event, so Back never closes it; other keys get default
 * handling.
 */
package com.cylalia.buzzee.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent

class CustomDialog(context: Context): Dialog(context) {

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == event.keyCode) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }
}
