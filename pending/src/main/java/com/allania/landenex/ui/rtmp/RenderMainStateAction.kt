/*
 * Turns an RtmpMainState into dialogs. An upgrade payload opens AppUpdateDialog and forwards its
 * log events to onOfficialVersion. Platform info opens a confirm dialog, and confirming it swaps
 * any open dialog for LiveStreamNextDialog. When both fields are set, both dialogs are shown in
 * one call.
 */
package com.allania.landenex.ui.rtmp

import androidx.core.os.bundleOf
import com.allania.landenex.R
import com.allania.landenex.event.WebEvent
import com.allania.landenex.ui.dialog.LiveStreamNextDialog
import com.cylalia.buzzee.common.ktx.showConfirmDialog
import com.cylalia.buzzee.common.ui.dialog.AppUpdateDialog
import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade

class RenderMainStateAction(
    private val activity: RtmpMainActivity
) {
    operator fun invoke(state: RtmpMainState) {
        state.appUpgrade?.let { data ->
            AppUpdateDialog.show(
                versionCode = 1,
                data = data,
                fragmentManager = activity.supportFragmentManager,
                showFirebaseLogBlock = { event, bundle ->
                    onOfficialVersion(event, bundle)
                }
            )
            // Only a FORCE update sets resumeCount to 1; other update types leave it unchanged.
            if (data.updateType == AppUpgrade.UpdateType.FORCE.type) {
                activity.resumeCount = 1
            }
        }
        state.platformInfo?.let { platformData ->
            showConfirmDialog(
                activity = activity,
                title = activity.getString(R.string.streaming_now),
                konfirmText = activity.getString(R.string.common_start),
                onConfirmCallback = {
                    if (activity.currentDialog?.showsDialog == true) {
                        // dismissAllowingStateLoss avoids the IllegalStateException a plain
                        // dismiss throws after the activity state has been saved.
                        activity.currentDialog?.dismissAllowingStateLoss()
                    }
                    LiveStreamNextDialog().apply {
                        // The platform data and the LIVE_NEXT action reach the next dialog as its
                        // arguments bundle under these two keys.
                        arguments = bundleOf(
                            "extras_platform_data" to platformData,
                            "action_type" to WebEvent.LIVE_NEXT
                        )
                    }.show(
                        activity.supportFragmentManager,
                        "LiveStreamNextDialog"
                    )
                }
            )
        }
    }
}
