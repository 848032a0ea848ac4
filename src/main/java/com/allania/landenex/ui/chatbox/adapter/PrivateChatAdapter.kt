/*
 * Binds one row per private conversation into the single custom view inside item_private_chat,
 * passing it the peer's name, unread count, name color and last message. The last-message time is
 * parsed from createdAt the same way as in the chat list and shown as relative text, and the tag
 * list is always set empty.
 */
package com.allania.landenex.ui.chatbox.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.component.dxutilcode.lib.utils.LogUtils
import com.dylanc.viewbinding.brvah.getBinding
import com.allania.landenex.R
import com.allania.landenex.databinding.ItemPrivateChatBinding
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.utils.DateUtil
import java.util.Date

/**
 * 文件描述:私聊列表 Adapter
 */

@StabilityInferred(parameters = 1)
class PrivateChatAdapter : BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.item_private_chat) {
    override fun convert(
        holder: BaseViewHolder,
        item: ChatMessage
    ) {
        // Serializes and logs the full item on every bind.
        LogUtils.f("PrivateChatAdapter item: ${item.toJson()}")
        val binding: ItemPrivateChatBinding = holder.getBinding(ItemPrivateChatBinding::bind)
        binding.privateChatView.run {
            setUsername(item.user)
            setMsgCount(item.unreadTotal)
            setUsernameColor(item.usernameColor)
            setLastMsg(item.msg)
            // The numeric part before the first colon is read as epoch milliseconds, falling back
            // to now when it does not parse; a null from formatRelative becomes an empty label.
            setLastMsgTime(item.createdAt.let { createdAt ->
                DateUtil.formatRelative(
                    Date(
                        kotlin.runCatching {
                            val date = createdAt.split(":").first()
                            date.toLong()
                        }.getOrElse {
                            currentTimeMillis()
                        }
                    )
                ) ?: ""
            })
            setUserTags(listOf())
        }
    }
}
