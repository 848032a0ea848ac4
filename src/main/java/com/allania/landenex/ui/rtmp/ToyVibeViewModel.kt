/*
 * Links toy vibration and test tips to the live UI. A test tip becomes a room chat message, which
 * is emitted on the shared event bus and then handed to the tip-token action. Toy vibration events
 * are unpacked into a VibeData and sent to one of three caller-supplied callbacks chosen by event
 * type. The view model holds no state; session data comes from LiveTrackerManager.
 */
package com.allania.landenex.ui.rtmp

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.allania.landenex.R
import com.allania.landenex.component.VibeData
import com.allania.landenex.event.ReceiveMessagesEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.utils.TipTaskUtil
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.event.ToyVibeEvent
import com.cylalia.buzzee.common.event.ToyVibeType
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.generateMessageId
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.common.utils.LiveMsgHelper
import com.cylalia.buzzee.wear_data.user.LiveMessageType
import com.cylalia.buzzee.wear_data.user.SourceType
import kotlinx.coroutines.launch

class ToyVibeViewModel : ViewModel() {

    /**
     * The model name and cam site in the message come from the current living session.
     */
    fun addTestTipVibeTask(activity: AppCompatActivity, info: PlatformInfo?, tokens:Int) {
        val message = "tipped $tokens tokens"
        val userName = activity.getString(R.string.common_test_tip)
        val session = LiveTrackerManager.livingSession
        val msg = LiveMsgHelper.createSentMessage(
            message,
            userName,
            session.modelName,
            session.camSite,
            LiveMessageType.ROOM_MSG,
            SourceType.CHAT_ROOM,
            LiveMessageType.ROOM_MSG.msgType,
            generateMessageId()
        )
        (currentActivity() as? AppCompatActivity)?.lifecycleScope?.launch {
            // The emit happens only when the current activity is an AppCompatActivity; otherwise
            // nothing is emitted, but the tip action below still runs.
            SharedFlowBus.getEventFlow(ReceiveMessagesEvent::class.java)
                .emit(ReceiveMessagesEvent(WebEvent.RECEIVE_MESSAGES, msg))
        }
        // Uses the user set on the created message, with the same token count.
        TipTaskUtil.doTipTokenAction(activity, msg.user, info, tokens)
    }

    /**
     * Each callback defaults to a no-op, so callers pass only the ones they handle; each call
     * builds a fresh VibeData.
     */
    fun onToyVibe(
        toyVibeEvent: ToyVibeEvent,
        doTask: (VibeData) -> Unit = {},
        doTasking: (VibeData, Int) -> Unit = { _, _ -> },
        finishTask: (VibeData, Boolean) -> Unit = { _, _ -> },
    ) {
        // The destructuring follows ToyVibeEvent's component order, not these local names.
        val (remainTime, requestInfo, isFinishAllTask, type) = toyVibeEvent
        val vibeData = VibeData()
        // Types other than the three handled below fall to the empty branch and call nothing.
        when (type) {
            ToyVibeType.DO_TASK -> {
                // Converts milliseconds to whole seconds by integer division, so 2500 becomes 2.
                val duration = toyVibeEvent.toyVibeInfo.duration / 1000L
                LogKit.d("onToyVibe Toy vibration starts --> duration: $duration s")
                vibeData.time = duration.toString()
                vibeData.isFinishAllTask = false
                vibeData.tipperName = requestInfo.tipperName
                var result = ""
                // On a special hit, the model is the special type, or an empty string when it is
                // absent, and v keeps its default.
                if (requestInfo.isHitSpecial) {
                    result = requestInfo.specialDataBean?.obj?.type ?: result
                } else {
                    // A missing level value or a literal "null" becomes "0". Non-integer text
                    // stays as the model but sets v to 0, while "3" gives model "3" and v 3.
                    val value = requestInfo.basicLevelData?.v?.toString() ?: "0"
                    result = if (value == "null") "0" else value
                    vibeData.v = result.toIntOrNull() ?: 0
                }
                vibeData.vibeModel = result
                doTask(vibeData)
            }

            ToyVibeType.DO_TASKING -> {
                // Only the remaining time carries information here; the VibeData passed along is
                // empty.
                doTasking(vibeData, remainTime)
                LogKit.d("onToyVibe Toy is vibrating --> remainTime: $remainTime s")
            }

            ToyVibeType.FINISH_TASK -> {
                // The all-done flag is passed both inside the data and as a separate argument.
                vibeData.isFinishAllTask = isFinishAllTask
                LogKit.d("onToyVibe Toy vibration ends--> isFinishAllTask: $isFinishAllTask")
                finishTask(vibeData, isFinishAllTask)
            }

            else -> {}
        }
    }
}
