/*
 * Turns the live screen into private-show mode for the requesting user and then announces the
 * acceptance. It fills in and shows the private-show view, and hides the live info, exit icon and
 * nav exit controls. Only after that does it emit the event, so listeners run after the UI has
 * already switched.
 */
package com.allania.landenex.ui.rtmp

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.allania.landenex.event.PrivateShowEvent
import com.allania.landenex.event.WebCallbackEvent
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.visible
import kotlinx.coroutines.launch

internal class AcceptPrivateAction(val activity: RtmpMainActivity, val message: ChatMessage) : () -> Unit {

    override fun invoke() {
        activity.bindingDelegate.getBinding().layoutLive.privateShowView.apply {
            living = true
            supportCam2Cam = false
            // A missing privateContent falls back to an empty name and a ctc of 0 instead of
            // failing.
            tipperName = message.privateContent?.username ?: ""
            ctc = message.privateContent?.ctc ?: 0
            visible()
        }
        activity.bindingDelegate.getBinding().layoutLive.llLiveInfo.gone()
        activity.bindingDelegate.getBinding().layoutLive.ivExitLive.gone()
        activity.bindingDelegate.getBinding().layoutLive.tvNavExit.gone()
        val data = PrivateShowEvent(WebCallbackEvent.HANDLE_ACCEPT_PRIVATE, message.privateContent)
        // Publish the event on the shared bus from the current activity's scope
        (currentActivity() as? AppCompatActivity)
            ?.lifecycleScope
            ?.launch {
                // The scope belongs to whatever activity is current, which may not be the activity
                // passed in. If that activity is not an AppCompatActivity, the event is never
                // emitted.
                SharedFlowBus.getEventFlow(PrivateShowEvent::class.java).emit(data)
            }

    }

}
