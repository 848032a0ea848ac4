/*
 * Binds chat messages into a RecyclerView with two row layouts: item type 1 uses the left-side
 * layout and type 2 the right-side one, registered in init and picked per row in convert. The
 * chatMode given at construction is fixed for the adapter's life. For left rows it decides whether
 * the body is a styled username-plus-message span or plain text, and for both row kinds it decides
 * whether the time label gets text. Timestamps come from the parseCreatedAt helper, which never
 * throws.
 */
package com.allania.landenex.ui.chatbox.adapter

import android.graphics.Color
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.component.dxutilcode.lib.utils.SpanUtils
import com.dylanc.viewbinding.brvah.getBinding
import com.allania.landenex.R
import com.allania.landenex.databinding.ItemChatLeftBinding
import com.allania.landenex.databinding.ItemChatRightBinding
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.common.utils.DateUtil
import com.cylalia.buzzee.wear_data.user.LiveMessageType
import java.util.Date

/**
 * 文件描述:聊天消息列表 Adapter
 */

// chatMode: 1001 显示带用户名的消息, 1002 显示纯文本消息及时间
@StabilityInferred(parameters = 1)
class ChatAdapter(val chatMode: Int) : BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder>() {
    /**
     * The no-argument form goes through the nullable constructor, so it ends up in mode 1001.
     */
    constructor() : this(null)

    /**
     * The argument is discarded; this constructor always yields mode 1001.
     */
    constructor(ignored: Any?) : this(1001)

    /**
     * Maps each item type id to its row layout; convert switches on the same ids 1 and 2.
     */
    init {
        addItemType(1, R.layout.item_chat_left)
        addItemType(2, R.layout.item_chat_right)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ChatMessage
    ) {
        // Keeps this holder out of RecyclerView's recycled pool, so a bound row view is not reused
        // for another item.
        holder.setIsRecyclable(false)
        when (holder.itemViewType) {
            1 -> {
                val binding: ItemChatLeftBinding = holder.getBinding(ItemChatLeftBinding::bind)

                // The time label only gets text in mode 1002, while its visibility below follows
                // showTime in every mode.
                if (item.showTime && chatMode == 1002) {
                    binding.msgTimeText.text = DateUtil.formatTime(Date(parseCreatedAt(item.createdAt)))
                }

                binding.msgTimeText.visibility = if (item.showTime) View.VISIBLE else View.GONE
                binding.msgText.run {
                    when (chatMode) {
                        1001 -> {
                            // Tip-type messages show only the body, without the username prefix.
                            if (item.messageType == LiveMessageType.TIPS || item.messageType == LiveMessageType.TIP_NOTES) {
                                SpanUtils.i(this).apply {
                                    a(item.msg)
                                    d = Color.WHITE
                                    m = true
                                }.c()
                            } else {
                                SpanUtils.i(this).apply {
                                    a("${item.user}：")
                                    // Color.parseColor throws on a malformed string; runCatching
                                    // turns that, like an empty usernameColor, into the same
                                    // fallback color.
                                    d = kotlin.runCatching {
                                        Color.parseColor(
                                            item.usernameColor.ifEmpty { "#FFCCCCCC" }
                                        )
                                    }.getOrElse {
                                        Color.parseColor("#FFCCCCCC")
                                    }
                                    a(item.msg)
                                    d = Color.WHITE
                                    m = true
                                }.c()
                            }
                        }

                        1002 -> {
                            text = item.msg
                        }
                    }

                }
            }

            // Right-side rows ignore chatMode for the body and always show plain text.
            2 -> {
                val binding: ItemChatRightBinding = holder.getBinding(ItemChatRightBinding::bind)

                if (item.showTime && chatMode == 1002) {
                    binding.msgTimeText.text = DateUtil.formatTime(Date(parseCreatedAt(item.createdAt)))
                }

                binding.msgTimeText.visibility = if (item.showTime) View.VISIBLE else View.GONE
                binding.msgText.run {
                    text = item.msg
                }
            }
        }
    }

    companion object {
        /**
         * Treats the part before the first colon as epoch milliseconds. For example, "12345:ab"
         * gives 12345, and a string without a colon is parsed whole. Any non-numeric part falls
         * back to the current time.
         */
        private fun parseCreatedAt(createdAt: String): Long {
            return kotlin.runCatching {
                val date = createdAt.split(":").first()
                date.toLong()
            }.getOrElse {
                currentTimeMillis()
            }
        }
    }
}
