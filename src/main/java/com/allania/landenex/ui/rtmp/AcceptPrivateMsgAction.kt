/*
 * Accepts a private show request by filling the private show view from the message's private
 * content, showing that view, and hiding the live info and exit controls. It then publishes an
 * accept event on the shared bus, and only that emit runs in a coroutine.
 */
package com.allania.landenex.ui.rtmp

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.allania.landenex.databinding.FragmentRtmpMainBinding
import com.allania.landenex.event.PrivateShowEvent
import com.allania.landenex.event.WebCallbackEvent
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.makeVisible
import com.cylalia.buzzee.common.ktx.setHidden
import kotlinx.coroutines.launch

/**
 * Shows the private show view for the accepted request and publishes an accept-private event.
 */
internal class AcceptPrivateMsgAction(
    private val fragment: RtmpMainFragment,
    private val message: ChatMessage,
) : () -> Unit {
    override fun invoke() {
        // The fragment's binding is cast to FragmentRtmpMainBinding, so any other binding type
        // throws ClassCastException here.
        val privateShowView = (fragment.binding as FragmentRtmpMainBinding).livingView.privateShowView
        privateShowView.living = true
        privateShowView.supportCam2Cam = false
        val privateContent = message.privateContent
        var str = privateContent?.username
        // A null private content or username leaves the tipper name empty.
        if (str == null) {
            str = ""
        }
        privateShowView.tipperName = str
        privateShowView.ctc = privateContent?.ctc ?: 0
        makeVisible(privateShowView)
        val livingView = (fragment.binding as FragmentRtmpMainBinding).livingView
        setHidden(listOf(livingView.llLiveInfo, livingView.ivExitLive, livingView.tvNavExit), true)
        val event = PrivateShowEvent(WebCallbackEvent.HANDLE_ACCEPT_PRIVATE, message.privateContent)
        // When the current activity is not an AppCompatActivity, no event is sent, although the
        // view changes above stay applied.
        val activity = currentActivity() as? AppCompatActivity
        if (activity != null) {
            activity.lifecycleScope.launch {
                SharedFlowBus.getEventFlow(PrivateShowEvent::class.java).emit(event)
            }
        }
    }
}
