/*
 * Lists, for each user, the last non-empty private-chat message from the activity-shared
 * ChatBoxViewModel, and opens the chat dialog for a tapped row. initView attaches the adapter.
 * initData collects chatMessages in the lifecycle scope and replaces the whole list on every
 * emission. initListener puts the tapped row in the app cache before showing ChatDialogFragment.
 */
package com.allania.landenex.ui.chatbox

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.allania.landenex.databinding.FragmentPrivateRoomBinding
import com.allania.landenex.ui.chatbox.adapter.PrivateChatAdapter
import com.cylalia.buzzee.common.ui.mvi.BaseMviFragment
import com.cylalia.buzzee.wear_data.app.getAppCacheData
import com.cylalia.buzzee.wear_data.user.LiveMessageType
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The private-chat tab of the chat box: one row per viewer with the last private message; a tap
 * opens the private chat with that viewer.
 */
class PrivateRoomFragment : BaseMviFragment<FragmentPrivateRoomBinding>() {
    val chatBoxViewModel by activityViewModel<ChatBoxViewModel>()
    val privateChatAdapter = PrivateChatAdapter()

    override fun initView() {
        binding.rvPrivateChat.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPrivateChat.adapter = privateChatAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // Each emission is the full message list. groupBy keeps users in first-seen order, and
            // last() takes each user's latest entry. For example, messages A1, B1, A2 give the
            // rows A2, B1.
            chatBoxViewModel.chatMessages.collect { messages ->
                val rows = messages.filter { LiveMessageType.PRIVATE_CHAT_DATA.msgType == it.target && it.msg.isNotEmpty() }
                    .groupBy { it.user }.values.map { it.last() }
                privateChatAdapter.setList(rows)
            }
        }
    }

    override fun initListener() {
        // The position indexes the adapter's current data, which the collector above replaces
        // wholesale. The row reaches ChatDialogFragment through the app cache under
        // "to_chat_user_info", not as an argument.
        privateChatAdapter.setOnItemClickListener { _, _, position ->
            getAppCacheData().setOnce("to_chat_user_info" to privateChatAdapter.data[position])
            ChatDialogFragment.show()
        }
    }
}
