/*
 * Reacts to chat box view states collected from a flow, working on the streaming activity's views.
 * An unread private message count sets the number on the private chat badge, shows or hides it,
 * and attaches it to the private chat icon. A close request slides the chat bottom sheet away, but
 * only in portrait. Every other state is ignored.
 */
package com.allania.landenex.ui.rtmp

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import com.google.android.material.badge.BadgeUtils
import com.allania.landenex.ui.chatbox.ChatBoxViewState
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.translateTopToBottom
import kotlinx.coroutines.flow.FlowCollector

private class ObserveWebMessageCollector(val activity: RtmpMainActivity):
    FlowCollector<ChatBoxViewState> {
    override suspend fun emit(value: ChatBoxViewState) {
        when (value) {
            is ChatBoxViewState.PrivateMsgUnreadCount -> {
                val badge = activity.privateMsgBadge
                val unread = value.unreadCount
                LogKit.d("updatePrivateMsgUnread unread: $unread")
                badge.number = unread
                // Shift the badge so a three-digit count stays readable in landscape
                if (activity.resources.configuration.orientation == ORIENTATION_LANDSCAPE && unread > 99) {
                    activity.privateMsgBadge.horizontalOffset = 50
                }
                // A zero count hides the badge rather than showing 0; for example, unread 3 shows
                // the badge and unread 0 hides it.
                badge.setVisible(unread > 0)
                // The badge is attached to the private chat icon each time a count arrives, after
                // its number and visibility have been set.
                BadgeUtils.attachBadgeDrawable(
                    badge,
                    activity.bindingDelegate.getBinding().livingView.ivPrivateChat
                )
            }

            is ChatBoxViewState.CloseChatBox -> {
                // In landscape the close state is ignored, and the chat box is left as it is.
                if (activity.resources.configuration.orientation ==
                    ORIENTATION_PORTRAIT
                ) {
                    // gone() is passed as a lambda to the slide helper instead of being called
                    // directly here.
                    activity.bindingDelegate.getBinding().livingView.bottomSheetChatBox.translateTopToBottom {
                        gone()
                    }
                }
            }
            else -> {
                // do nothing
            }
        }
    }
}
