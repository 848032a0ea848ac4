/*
 * Opens RtmpMainActivity, finds the ChatBoxFragment inside the NavHostFragment in chat_box_view,
 * checks its three tabs and opens the bottom sheet through the chat icon. A room message is then
 * handed to PlatformBridgeViewModel as if it came from the page. The test waits until the Chatroom
 * list shows the message and ChatMessageManager holds it under the current show id; both are
 * polled because the list update and the database write happen on separate paths.
 */
package com.allania.landenex.ui.chatbox

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.allania.landenex.R
import com.allania.landenex.event.WebEvent
import com.allania.landenex.ui.rtmp.PlatformBridgeViewModel
import com.allania.landenex.ui.rtmp.RtmpMainActivity
import com.cylalia.buzzee.common.db.room.manager.ChatMessageManager
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.wear_data.user.LiveMessageType
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The broadcast screen's chat icon opens its chat box with its tabs; a room message from the page is stored for the show and listed in Chatroom. */
@RunWith(RobolectricTestRunner::class)
class ChatBoxTest {
    @Test
    fun aRoomMessageIsStoredAndListedInTheChatroom() {
        val activity = Robolectric.buildActivity(RtmpMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.chat_box_view) as NavHostFragment
        val chatBox = host.childFragmentManager.fragments.filterIsInstance<ChatBoxFragment>().single()
        assertEquals(3, chatBox.binding.tabLayout.tabCount)
        activity.findViewById<View>(R.id.iv_msg).performClick() // the chat icon slides the box in
        // idleFor advances the looper clock by 300 ms, so the slide-in has finished before the
        // visibility check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_sheet_chat_box).visibility)
        chatBox.requireView().run { measure(exactly(1080), exactly(600)); layout(0, 0, 1080, 600) } // the sheet as opened
        shadowOf(Looper.getMainLooper()).idle()
        // getViewModel returns the activity's PlatformBridgeViewModel. The message is typed
        // ROOM_MSG with target chat_room, which is what the Chatroom tab lists.
        activity.getViewModel<PlatformBridgeViewModel>().onReceiveMsgSubscribe(
            WebEvent.RECEIVE_MESSAGES, ChatMessage(type = "room_msg", target = "chat_room", messageType = LiveMessageType.ROOM_MSG, user = "fan", msg = "hello")
        )
        val room = chatBox.childFragmentManager.fragments.filterIsInstance<ChatroomFragment>().single()
        val rows = room.requireView().findViewById<RecyclerView>(R.id.rv_chatroom)
        val end = System.currentTimeMillis() + 10_000
        // Loops until both conditions hold or ten seconds pass; the asserts after the loop report
        // whichever did not.
        while ((rows.adapter!!.itemCount == 0 || ChatMessageManager.queryByShowId(LiveTrackerManager.showId).isEmpty()) && System.currentTimeMillis() < end) { // listed and stored run apart
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertEquals(1, rows.adapter!!.itemCount)
        // Querying by LiveTrackerManager.showId ties the stored row to the running show; exactly
        // one message, "hello", is expected.
        assertEquals(listOf("hello"), ChatMessageManager.queryByShowId(LiveTrackerManager.showId).map { it.msg })
    }

    /**
     * Builds an EXACTLY measure spec, so the chat box lays out at a fixed 1080 by 600 px and its
     * lists have a size in which to bind rows.
     */
    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)
}
