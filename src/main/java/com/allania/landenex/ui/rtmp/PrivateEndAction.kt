/*
 * Handles the end of a private show when called as a no-argument callback. It first emits an
 * end-private event on the shared event bus, then shows the end dialog in the fragment's child
 * fragment manager. One dialog callback ends living, and onResume puts the normal living layout
 * back and emits a back-broadcast event. Both emissions run in the current activity's lifecycle
 * scope and are skipped when that activity is not an AppCompatActivity.
 */
package com.allania.landenex.ui.rtmp

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.allania.landenex.event.PrivateShowEvent
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.ui.dialog.PrivateEndShowDialog
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.wear_data.user.PrivateType
import kotlinx.coroutines.launch

internal class PrivateEndAction(private val fragment: RtmpMainFragment) : Function0<Unit> {
    private fun invoke0() {
        val endShowEvent = PrivateShowEvent(WebCallbackEvent.HANDLE_END_PRIVATE)
        (currentActivity() as? AppCompatActivity)?.lifecycleScope?.launch {
            SharedFlowBus.getEventFlow(PrivateShowEvent::class.java).emit(endShowEvent)
        }
        PrivateEndShowDialog.show(
            fragment.childFragmentManager,
            PrivateType.MODEL_SHOW_END,
            {},
            {
                // Ends the live session, passing true.
                fragment.endLiving(true)
            },
            onResume = {
            val binding = fragment.binding
            val livingView = binding.livingView
            livingView.privateShowView.living = false
            hide(livingView.privateShowView)
            show(livingView.llLiveInfo)
            show(livingView.tvNavExit)
            show(livingView.ivExitLive)
            val backBroadcastEvent = PrivateShowEvent(WebCallbackEvent.HANDLE_BACK_BROADCAST)
            (currentActivity() as? AppCompatActivity)?.lifecycleScope?.launch {
                SharedFlowBus.getEventFlow(PrivateShowEvent::class.java).emit(backBroadcastEvent)
            }
        })
    }

    override fun invoke() {
        invoke0()
    }
}
