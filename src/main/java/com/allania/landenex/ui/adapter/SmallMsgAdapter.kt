/*
 * Binds chat messages into rows of item_small_msg, with each row's text in tvMsg. Tip messages
 * show their text only. Room messages, notices and user-count messages without gifs show the user
 * name and then the message. Room messages that have gifs start one GifMessageLoadTask per
 * non-empty gif url, and all of a message's tasks share a single SpannableString.
 */
package com.allania.landenex.ui.adapter

import android.graphics.Color
import android.text.SpannableString
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.component.dxutilcode.lib.utils.SpanUtils
import com.dylanc.viewbinding.brvah.getBinding
import com.allania.landenex.R
import com.allania.landenex.databinding.ItemSmallMsgBinding
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.wear_data.user.LiveMessageType

class SmallMsgAdapter : BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.item_small_msg), UpFetchModule {

    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        val binding = holder.getBinding(ItemSmallMsgBinding::bind)
        when (item.messageType) {
            LiveMessageType.TIPS,LiveMessageType.TIP_NOTES -> { // 接收到打赏消息
                SpanUtils.i(binding.tvMsg).apply {
                    a(item.msg)
                    d = Color.WHITE
                    m = true
                    c()
                }
            }

            LiveMessageType.ROOM_MSG,
            LiveMessageType.ROOM_NOTIFY,
            LiveMessageType.USER_COUNT -> { // 房间消息\公告消息\用户数量变化通知
                // An empty gifUrlMap means no images, so the text is bound at once.
                if (item.gifUrlMap.isEmpty()) {
                    SpanUtils.i(binding.tvMsg).apply {
                        a("${item.user}：")
                        // An empty usernameColor is replaced with #FFCCCCCC. If the color can't be
                        // parsed, runCatching falls back to the same color.
                        d = runCatching { Color.parseColor(item.usernameColor.ifEmpty { "#FFCCCCCC" }) }.getOrElse { Color.parseColor("#FFCCCCCC") }
                        a(item.msg)
                        d = Color.WHITE
                        m = true
                        c()
                    }
                } else {
                    // i counts only the entries that pass the filter below. That keeps the task
                    // indexes in the range 0 to gifCount - 1, which GifMessageLoadTask needs to
                    // find its last task.
                    var i = 0
                    val str = StringBuilder()
                    item.contentList.forEach {
                        str.append(it)
                    }
                    val str2 = SpannableString(str.toString())
                    // For example, gifUrlMap {3: "a", 7: ""} gives gifCount 1 and starts one task,
                    // with index 0 and offset 3.
                    var gifCount = item.gifUrlMap.count { it.value.isNotEmpty() }
                    item.gifUrlMap.filter { it.value.isNotEmpty() }.forEach { (key, url) ->
                        //---------------步骤一：开始加载网络图片-----------
                        val task = GifMessageLoadTask(i, key, binding, url, str2, gifCount, item)
                        task.execute(url)
                        i++
                    }
                }
            }

            else -> {}
        }
    }
}
