/*
 * Moves the activity from the preview view to the live view when broadcasting starts: it starts
 * chat, resets the elapsed-time and viewer labels, shows the countdown panel and its animation,
 * and launches a repeating main-thread task.
 */
package com.allania.landenex.ui.rtmp

import androidx.lifecycle.lifecycleScope
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.runTaskPeriodically
import com.cylalia.buzzee.common.ktx.visible
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit

private class StartBroadcastCallback(private val activity: RtmpMainActivity) : () -> Unit {
    override fun invoke() = activity.run {
        initChatMessage()
        chatBoxViewModel.start() // 启动 ChatBox

        binding.run {
            livingView.run {
                previewView.root.gone()
                livingView.root.visible()
                clLiving.gone()
                clCountDown.visible()
                // Reset so a new broadcast does not show the previous session's time or viewer
                // count.
                livingTimeChronometer.text = "00:00:00"
                liveViewerText.text = "0"
                countDownAnimation.run {
                    setImageAssetsFolder("images/")
                    c()
                }

                // Stored in timerJob so the repeating task can be cancelled from elsewhere in the
                // activity.
                timerJob = runTaskPeriodically(
                    lifecycleScope, TimeUnit.SECONDS,
                    Dispatchers.Main,
                    initLivePanelAction()
                )
            }
        }
    }
}
