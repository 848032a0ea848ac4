/*
 * Ends a private show. It first emits an end-private event on the shared flow bus, then shows the
 * end dialog. One dialog button stops streaming; the other restores the live layout and emits a
 * back-to-broadcast event.
 */
package com.allania.landenex.ui.rtmp

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.allania.landenex.event.PrivateShowEvent
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.ui.dialog.PrivateEndShowDialog
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.visible
import com.cylalia.buzzee.wear_data.user.PrivateType
import kotlinx.coroutines.launch

// 结束私密并弹出结束私密的对话框.
internal class PrivateEndShowAction(private val activity: RtmpMainActivity) : () -> Unit {
	// 私密结束了.
	override fun invoke() {
		val event = PrivateShowEvent(WebCallbackEvent.HANDLE_END_PRIVATE)
		(currentActivity() as? AppCompatActivity)?.let {
			// The emit runs in the current activity's lifecycle scope. If that activity is not an
			// AppCompatActivity, the event is not sent.
			it.lifecycleScope.launch {
				SharedFlowBus.getEventFlow(PrivateShowEvent::class.java).emit(event)
			}
		}
		PrivateEndShowDialog.show(activity.supportFragmentManager, PrivateType.MODEL_SHOW_END, onEndNow = {
			// 点击了结束私密.
			activity.stopStreaming(true)
		}, onResume = {
			// 私密结束后点击了返回广播.
			activity.bindingDelegate.binding.livingView.run {
				// Clearing living and hiding the private view, then showing the live info and exit
				// controls, returns the screen to the normal live layout.
				privateShowView.living = false
				privateShowView.gone()
				llLiveInfo.visible()
				tvNavExit.visible()
				ivExitLive.visible()
			}
			val event = PrivateShowEvent(WebCallbackEvent.HANDLE_BACK_BROADCAST)
			(currentActivity() as? AppCompatActivity)?.let {
				it.lifecycleScope.launch {
					SharedFlowBus.getEventFlow(PrivateShowEvent::class.java).emit(event)
				}
			}
		})
	}
}
