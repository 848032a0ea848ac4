/*
 * Turns a tapped tip row into a ChatMessage and looks up the audience entry with the same user
 * name. It stores the message, that user's id and name, and the session's cam site in
 * appCacheData, then opens the chat dialog.
 */
package com.allania.landenex.ui.dialog

import com.allania.landenex.ui.rtmp.PlatformBridgeViewModel
import com.allania.landenex.ui.chatbox.ChatDialogFragment
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.web.TipList

class TipClickListener(private val dialog: TippersDialog) :
    Function1<TipList.TipBean?, Unit> {
    override fun invoke(bean: TipList.TipBean?) {
        // A null row is ignored.
        bean ?: return
        val chatMessage = ChatMessage().apply {
            user = bean.userName
            gender = bean.gender
            createdAt = bean.time
            usernameColor = bean.nameColor ?: ""
            // Covers both a null and an empty nameColor, so the message always has a color string.
            if (usernameColor.isEmpty()) {
                usernameColor = "#cccccc"
            }
        }
        // Matches on user name only; with no match, the id and username are stored as empty
        // strings.
        val firstOrNull = PlatformBridgeViewModel.audienceList.firstOrNull { audience ->
            audience.userName == chatMessage.user
        }
        appCacheData.setOnce(
            "to_chat_user_info" to chatMessage,
            "to_chat_user_id" to (firstOrNull?.id ?: ""),
            "to_chat_username" to (firstOrNull?.userName ?: ""),
            "to_chat_platform" to LiveTrackerManager.livingSession.camSite
        )
        ChatDialogFragment.show()
    }
}
