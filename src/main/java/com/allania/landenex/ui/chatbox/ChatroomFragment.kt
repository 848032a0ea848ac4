/*
 * Shows the live stream's chat-room messages in a list and sends typed messages to the chat room.
 * Three sources feed one `messages` list. The chat box view model's message flow filters to
 * chat-room messages and replaces the list. The platform bridge's tip, notify and room states each
 * append one message. An end-live state empties the list. Each change goes through updateMessages,
 * which recolors usernames, hands the list to the adapter and scrolls to the last item. The input
 * panel is shown or hidden by private-show events and by whether a go-live event's platform
 * matches the current session's cam site.
 */
package com.allania.landenex.ui.chatbox

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.allania.landenex.R
import com.allania.landenex.databinding.FragmentChatroomBinding
import com.allania.landenex.databinding.MessageEmptyViewBinding
import com.allania.landenex.event.PrivateShowEvent
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.ui.chatbox.adapter.ChatAdapter
import com.allania.landenex.ui.liveweb.MainWebViewViewModel
import com.allania.landenex.ui.rtmp.MessagesState
import com.allania.landenex.ui.rtmp.PlatformBridgeViewModel
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.ktx.addItemSpace
import com.cylalia.buzzee.common.ktx.collectWhenStarted
import com.cylalia.buzzee.common.ktx.getCamPlatform
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.onClick
import com.cylalia.buzzee.common.ktx.scrollToItem
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.common.ktx.textString
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.common.softinput.hideSoftInput
import com.cylalia.buzzee.common.ui.mvi.BaseMviFragment
import com.cylalia.buzzee.wear_data.user.SourceType
import kotlinx.coroutines.launch
import java.util.UUID
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ChatroomFragment : BaseMviFragment<FragmentChatroomBinding>() {
    /**
     * Inflated once without a parent and reused as the adapter's empty view each time the list
     * becomes empty.
     */
    private val messageEmptyViewBinding by lazy {
        MessageEmptyViewBinding.inflate(
            layoutInflater,
            null,
            false
        )
    }

    private val chatBoxViewModel: ChatBoxViewModel by activityViewModel()

    private val platformBridgeViewModel: PlatformBridgeViewModel by activityViewModel()

    private val mainWebViewViewModel: MainWebViewViewModel by activityViewModels()
    private val chatAdapter:ChatAdapter by lazy { ChatAdapter(null) }

    override fun initData(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // Each emission replaces the whole list. It keeps only messages targeting the chat
            // room and sets itemType in place on each one: 2 for model messages, 1 otherwise.
            chatBoxViewModel.chatMessages.collect { it ->
                updateMessages(list = it.filter { message -> message.target == SourceType.CHAT_ROOM.source }
                    .map { chat -> chat.apply { itemType = if (chat.isModel) 2 else 1 } }
                    .toMutableList(), clear = true)
            }
        }
        // Only TipsMsg, RoomNotify and RoomMsg are appended, one message each. Other MessagesState
        // kinds and non-message states are ignored.
        platformBridgeViewModel.stateFlow.collectWhenStarted(this) { it ->
            if (it is MessagesState) {
                val message = it.chatMessage
                when (it) {
                    is MessagesState.TipsMsg,
                    is MessagesState.RoomNotify,
                    is MessagesState.RoomMsg -> {
                        updateMessages(message = message)
                    }

                    else -> {}
                }
            }
        }
        chatBoxViewModel.viewState.collectWhenStarted(this) {
            when (it) {
                is ChatBoxViewState.EndLive -> {
                    // The same list object is passed back in, so updateMessages clears it, adds
                    // nothing and shows the empty view.
                    messages.clear()
                    updateMessages(list = messages, clear = true)
                }

                else -> {
                    //ignore
                }
            }
        }

        // Accepting a private show reveals the input panel and ending one hides it. Each event is
        // logged as JSON first.
        SharedFlowBus.observeEvent(PrivateShowEvent::class.java).observe(this) {
            LogKit.d("observeOn ${PrivateShowEvent::class.simpleName}: ${it.toJson()}")
            when (it.event) {
                WebCallbackEvent.HANDLE_ACCEPT_PRIVATE -> binding.inputPanelView.show()
                WebCallbackEvent.HANDLE_END_PRIVATE -> binding.inputPanelView.gone()
                else -> {
                    //IGNORE
                }
            }
        }
    }

    private val messages = mutableListOf<ChatMessage>()
    /**
     * With clear set, the contents are replaced by list, and a null list leaves the list empty.
     * Without clear, message is appended if it is not null. With no arguments, as in onResume, the
     * current list is simply re-rendered.
     */
    private fun updateMessages(
        clear: Boolean = false,
        list: MutableList<ChatMessage>? = null,
        message: ChatMessage? = null,
    ) {
        if (clear) {
            messages.clear()
            list?.let { messages.addAll(it) }
        } else {
            message?.let { messages.add(it) }
        }
        if (messages.isEmpty()) {
            chatAdapter.setEmptyView(messageEmptyViewBinding.root)
        } else {
            chatAdapter.emptyLayout?.removeAllViews()
            // The map mutates and returns the same objects, so the clear and addAll below refill
            // the list with the same elements, now colored.
            val colored = messages.map {
                val nameColor =
                    PlatformBridgeViewModel.resolveNameColor(platformBridgeViewModel, it.user)
                it.usernameColor = nameColor
                it
            }
            messages.clear()
            messages.addAll(colored)
            // The adapter receives the fragment's own list object, not a copy made here.
            chatAdapter.setList(messages)
        }
        // Scrolls to the last index, so five messages scroll to index 4. An empty list skips
        // scrolling.
        if (messages.size >= 1) {
            binding.rvChatroom.scrollToItem(messages.size - 1)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-renders the current list with no change, refreshing username colors and the scroll
        // position.
        updateMessages()
    }

    override fun initListener() {
        // Each send carries the field's text and a fresh random UUID. After dispatching, the field
        // is cleared and the keyboard is hidden.
        binding.ivSend.onClick {
            chatBoxViewModel.dispatch(
                ChatBoxViewState.SendMsgToChatroom(
                    message = binding.etMsg.textString(),
                    uuid = UUID.randomUUID().toString()
                )
            )
            binding.etMsg.setText("")
            hideSoftInput()

        }
    }

    override fun initView() {
        mainWebViewViewModel.streamInfo.observe(this) {
            when (it?.webEvent) {
                WebEvent.GO_LIVE -> {
                    // The input panel is shown only when this app's cam platform equals the cam
                    // site of the current living session.
                    if (getCamPlatform() == LiveTrackerManager.livingSession.camSite) {
                        binding.inputPanelView.show()
                    } else {
                        binding.inputPanelView.gone()
                    }
                }

                else -> {}
            }
        }
        //custom empty message
        messageEmptyViewBinding.messageEmptyView.emptyMsg = (getString(R.string.stream_text_no_chat))
        binding.rvChatroom.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = chatAdapter
            // The first two spacing values are 10dp converted to pixels with the system display
            // density, so a density of 2.75 gives 27px. The last two are zero.
            addItemSpace(
                (Resources.getSystem().displayMetrics.density * 10f).toInt(),
                (10f * Resources.getSystem().displayMetrics.density).toInt(),
                0,
                0
            )
        }
    }
}
