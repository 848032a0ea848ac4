/*
 * Callback that shows one of two dialogs on the host activity's support fragment manager, chosen
 * by whether the fragment's clink state holds control link info. It shows either the existing
 * link's details or a prompt to create one, and both use the same tag.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.ui.dialog.controllink.ControlLinkDialog
import com.allania.landenex.ui.dialog.controllink.CreateControlLinkDialog
import com.cylalia.buzzee.common.ktx.isValid

internal class RtmpMainFragmentOnMoreSettingDialogShow8(private val fragment: RtmpMainFragment) : () -> Unit {

    override fun invoke() {
        val fragment = this.fragment
        // requireActivity() throws once the fragment is detached
        val activity = runCatching { fragment.requireActivity() }.getOrNull()
        // A detached fragment, or an activity failing isValid, shows nothing.
        if (activity != null) {
            if (activity.isValid()) {
                val controlLinkInfo = fragment.clinkState?.controlLinkInfo
                if (controlLinkInfo != null) {
                    val clinkState = fragment.clinkState
                    // A missing short code or URL becomes an empty string, and a null time becomes
                    // -1.
                    val controlLinkDialog = ControlLinkDialog(
                        clinkState?.shortCode ?: "",
                        clinkState?.shortUrl ?: "",
                        controlLinkInfo.time ?: -1
                    )
                    controlLinkDialog.show(activity.supportFragmentManager, "ControlLinkDialog")
                } else {
                    // No control link yet: offer to create one
                    val createControlLinkDialog = CreateControlLinkDialog(false)
                    createControlLinkDialog.show(activity.supportFragmentManager, "ControlLinkDialog")
                }
            }
        }
    }
}
