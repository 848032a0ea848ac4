/*
 * Shows a private chat with one user and sends messages to them. initView reads the target user,
 * platform and id from AppCacheData. initData then keeps the list current from three flows: full
 * private-chat snapshots from ChatBoxViewModel, single incoming messages and user lists from
 * PlatformBridgeViewModel, and the end-of-live event. Every list change goes through
 * refreshMessages, which keeps chatMessages and the adapter in step. After each save the unread
 * count is reset to zero.
 */
package com.allania.landenex.ui.chatbox

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.component.dxutilcode.lib.utils.LogUtils
import com.allania.landenex.databinding.FragmentChatBinding
import com.allania.landenex.ui.chatbox.adapter.ChatAdapter
import com.allania.landenex.ui.rtmp.MessagesState
import com.allania.landenex.ui.rtmp.PlatformBridgeViewModel
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.db.room.manager.ChatMessageManager
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.ktx.applyPadding
import com.cylalia.buzzee.common.ktx.collectWhenStarted
import com.cylalia.buzzee.common.ktx.getCamPlatform
import com.cylalia.buzzee.common.ktx.getCbPlatform
import com.cylalia.buzzee.common.ktx.getContent
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.ktx.onClick
import com.cylalia.buzzee.common.ktx.scrollToItem
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.common.softinput.hideSoftInput
import com.cylalia.buzzee.common.ui.mvi.BaseMviFragment
import com.cylalia.buzzee.wear_data.app.AppCacheData
import com.cylalia.buzzee.wear_data.user.LiveMessageType
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.UUID
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ChatFragment : BaseMviFragment<FragmentChatBinding>() {

    /**
     * Cached message for the chat partner; its user is the name matched against audience and user
     * lists.
     */
    private var targetChatMessage: ChatMessage? = null
    /**
     * Assigned in initView before any use, then replaced by the sender of each incoming private
     * message, so later sends go to that sender.
     */
    private lateinit var sendToName: String

    private val chatBoxViewModel: ChatBoxViewModel by activityViewModel()

    private val platformBridgeViewModel: PlatformBridgeViewModel by activityViewModel()

    private val chatAdapter by lazy { ChatAdapter(1002) }
    /**
     * Mirror of the adapter's items; its last element is the previous message when deciding
     * whether a new one shows its time.
     */
    private val chatMessages = arrayListOf<ChatMessage>()
    private var targetUserId: String = ""

    /**
     * Compared against the Cb and Cam platform values when choosing a fallback user id on send.
     */
    private var chatPlatform: String = ""

    override fun initView() {
        AppCacheData.instance.run {
            // Missing keys or values of another type give null or an empty string rather than
            // throwing.
            targetChatMessage = get("to_chat_user_info") as? ChatMessage
            chatPlatform = get("to_chat_platform") as? String ?: ""
            targetUserId = get("to_chat_user_id") as? String ?: ""
            // The cached message's user wins; for example, user "" with to_chat_username "bob"
            // gives "bob".
            var name = targetChatMessage?.user ?: ""
            if (name.isEmpty()) {
                name = get("to_chat_username") as? String ?: ""
            }
            sendToName = name
        }

        binding.toolbar.title = sendToName
        binding.toolbar.setNavigationOnClickListener {
            // The event is emitted first so a dialog host can close even when navigateUp below
            // fails.
            lifecycleScope.launch {
                SharedFlowBus.getEventFlow(ChatBoxViewState.BackToPrivateChat::class.java)
                    .emit(ChatBoxViewState.BackToPrivateChat)
            }
            // In ChatDialogFragment there is no nav host: the event above closes the dialog
            runCatching { findNavController().navigateUp() }
        }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvChatroom.run {
            this.layoutManager = layoutManager
            adapter = chatAdapter
            // The top padding converts 20 dp with the system density; at density 2.75 that is 55
            // px.
            applyPadding(
                (0 * Resources.getSystem().displayMetrics.density).toInt(),
                (20 * Resources.getSystem().displayMetrics.density).toInt(),
                0,
                0
            )
        }
    }

    override fun initData(bundle: Bundle?) {
        lifecycleScope.launch {
            // Each emission rebuilds the whole list; collect suspends, so the next snapshot waits
            // until the save below has finished.
            chatBoxViewModel.chatMessages.collect { messages ->
                val personalMessages = messages.filter {
                    (LiveMessageType.PRIVATE_CHAT_DATA.msgType == it.target) && it.msg.isNotEmpty()
                }
                val newTempMessages = arrayListOf<ChatMessage>().apply {
                    personalMessages.forEachIndexed { index, message ->
                        if (index == 0) {
                            message.showTime = false
                        } else {
                            val preItem = personalMessages.getOrNull(index - 1)
                            chatBoxViewModel.shouldDisplayTime(preItem, message)
                            message.showTime = preItem?.run {
                                chatBoxViewModel.shouldDisplayTime(this, message)
                            } ?: false
                        }
                        // Messages from the live session's model name get item type 2 and all
                        // others type 1, so the adapter can tell the two apart.
                        message.isModel =
                            message.user == LiveTrackerManager.livingSession.modelName
                        message.itemType = if (message.isModel) 2 else 1
                        add(message)
                    }
                }
                val newMessages = arrayListOf<ChatMessage>()
                // Unread is set to 0 before saving, so the stored copies count as read.
                newTempMessages.forEach { message ->
                    message.unread = 0
                    newMessages.add(message)
                }
                refreshMessages(true, newMessages)
                LogUtils.f("PrivateChatMessages: ${listToJson(newMessages)}")
                // The save is awaited before the unread badge is cleared.
                async {
                    ChatMessageManager.save(newMessages)
                }.await()
                chatBoxViewModel.onViewAction(ChatBoxViewState.PrivateMsgUnreadCount(0))
            }
        }

        platformBridgeViewModel.stateFlow.collectWhenStarted(this) {
            when (it) {
                is MessagesState.PrivateChatMsg -> {
                    // copy sets showTime on a new object, leaving the emitted message unchanged.
                    val preItem = chatMessages.lastOrNull()
                    var newMessage = it.chatMessage
                    chatBoxViewModel.run {
                        newMessage = newMessage.copy(showTime = shouldDisplayTime(preItem, newMessage))
                    }
                    refreshMessages(newMessage = newMessage)
                    sendToName = newMessage.user
                    lifecycleScope.launch {
                        async {
                            ChatMessageManager.save(it.chatMessage)
                        }.await()
                        chatBoxViewModel.onViewAction(ChatBoxViewState.PrivateMsgUnreadCount(0))
                    }
                }
                is MessagesState.ChatUserList -> {
                    // The user id is updated only when a listed user's name matches the cached
                    // target; with no match the id is left as it was.
                    it.chatMessage.userList.firstOrNull { chatterItemData ->
                        chatterItemData.userName == targetChatMessage?.user
                    }?.let { data ->
                        targetUserId = data.id
                    }
                }
                else -> {}
            }
        }

        chatBoxViewModel.stateFlow.collectWhenStarted(this) {
            when (it) {
                is ChatBoxViewState.EndLive -> {
                    chatMessages.clear()
                    // refreshMessages clears chatMessages before copying replaceList, so passing
                    // the already-empty chatMessages leaves an empty list.
                    refreshMessages(true, chatMessages)
                }
                is ChatBoxViewState.NavViewersTab -> {
                }
                is ChatBoxViewState.NavChatroomTab -> {
                }
                else -> {}
            }
        }
    }

    override fun initListener() {
        binding.ivSend.onClick {
            // The id is looked up in the audience by the cached target's name first, then by
            // sendToName; with no match it stays empty.
            var userId = PlatformBridgeViewModel.audienceList.firstOrNull { chatterItemData ->
                chatterItemData.userName == targetChatMessage?.user
            }?.id ?: ""
            if (userId.isEmpty()) PlatformBridgeViewModel.audienceList.firstOrNull { chatterItemData ->
                chatterItemData.userName == sendToName
            }?.let { data ->
                userId = data.id
            }
            targetUserId = userId
            if (chatPlatform == getCbPlatform() || chatPlatform == getCamPlatform()) {
                // On these two platforms an empty id falls back to the toolbar title, which is the
                // name set in initView.
                targetUserId = targetUserId.ifEmpty { binding.toolbar.title.toString() }
            }

            chatBoxViewModel.onViewAction(
                ChatBoxViewState.SendMsgToPrivate(
                    targetUserId,
                    binding.etMsg.getContent(),
                    sendToName,
                    UUID.randomUUID().toString()
                ).apply {
                    LogUtils.f("Send private camSite：${chatPlatform} msg: ${this.toJson()}")
                }
            )
            binding.etMsg.setText("")
            this@ChatFragment.hideSoftInput()
        }
    }

    /**
     * replace=true swaps the whole list for replaceList (empty when null); otherwise only a
     * non-null newMessage is appended. Either way the view then scrolls to the last item.
     */
    private fun refreshMessages(
        replace: Boolean = false,
        replaceList: ArrayList<ChatMessage>? = null,
        newMessage: ChatMessage? = null
    ) {
        chatAdapter.let { adapter ->
            if (replace) {
                chatMessages.clear()
                replaceList?.let {
                    chatMessages.addAll(it)
                }
                adapter.setList(chatMessages)
            } else {
                newMessage?.let {
                    chatMessages.add(it)
                    adapter.addData(newMessage)
                }
            }

            // The check avoids scrolling to index -1 when the list is empty.
            if (chatMessages.size >= 1) {
                binding.rvChatroom.scrollToItem(chatMessages.size - 1)
            }
        }
    }
}
