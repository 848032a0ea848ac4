/*
 * Relays confirm and cancel presses from a common dialog back to a LiveStreamNextDialog, reporting
 * its platformInfo to mainWebViewModel under a stream event.
 */
package com.allania.landenex.ui.dialog

import com.allania.landenex.event.WebEvent
import com.cylalia.buzzee.common.widget.dialog.NewCommonDialog

class DialogButtonListener(val dialog:LiveStreamNextDialog,val kind:Int):NewCommonDialog.ConfirmListener,NewCommonDialog.CancelListener {
    override fun onConfirm() {
        when(kind){
            // Kind 0 confirm reports LIVE_NEXT and leaves the dialog open; any other kind, like
            // cancel, reports UNDEFINED and then dismisses.
            0-> dialog.mainWebViewModel.updateStreamInfo(
                WebEvent.LIVE_NEXT,
                dialog.platformInfo
            )
            else->{
                dialog.mainWebViewModel.updateStreamInfo(
                    WebEvent.UNDEFINED,
                    dialog.platformInfo
                )
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun onCancel() {
        dialog.mainWebViewModel.updateStreamInfo(
            WebEvent.UNDEFINED,
            dialog.platformInfo
        )
        dialog.dismissAllowingStateLoss()
    }

}
