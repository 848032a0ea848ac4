/*
 * Shows who is watching the current live session: a header with viewer and tipper counts sits
 * above a list of audience members, each tagged with their tip total. The viewer list and viewer
 * count arrive through platformViewModel's state flow. Tip data arrives as JSON from the web page,
 * which is polled through WebViewHelper, and is read back via SharedFlowBus WebDataEvents. The
 * latest tip list is kept in tipBeanList so that later viewer lists and item clicks can match
 * users by userName. When the session's camSite matches getBongaPlatform(), an empty-state view
 * replaces the list; this is checked on resume and on GO_LIVE.
 */
package com.allania.landenex.ui.chatbox

import android.os.Bundle
import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.allania.landenex.R
import com.allania.landenex.databinding.FragmentViewersBinding
import com.allania.landenex.databinding.ViewersHeaderBinding
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.event.WebDataEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.ui.chatbox.adapter.ViewersAdapter
import com.allania.landenex.ui.dialog.AudienceInformationDialog
import com.allania.landenex.ui.liveweb.MainWebViewViewModel
import com.allania.landenex.ui.rtmp.MessagesState
import com.allania.landenex.ui.rtmp.PlatformBridgeViewModel
import com.allania.landenex.ui.rtmp.RtmpViewState
import com.allania.landenex.ui.web.WebViewHelper
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.ktx.collectWhenStarted
import com.cylalia.buzzee.common.ktx.getBongaPlatform
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.common.ui.mvi.BaseMviFragment
import com.cylalia.buzzee.wear_data.app.getAppCacheData
import com.cylalia.buzzee.wear_data.user.Audience
import com.cylalia.buzzee.wear_data.web.TipList
import com.cylalia.buzzee.wear_data.web.WebResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.text.NumberFormat
import java.util.Locale

/**
 * Header and adapter are created lazily once per fragment instance, so they outlive view
 * recreation and must be reattached in initView.
 */
class ViewersFragment : BaseMviFragment<FragmentViewersBinding>() {

    companion object {
        /**
         * Used with the value 1 to choose the singular unit label for counts of zero or one.
         */
        private const val ZERO: Int = 0
    }

    private val platformViewModel: PlatformBridgeViewModel by activityViewModel<PlatformBridgeViewModel>()
    /**
     * Inflated outside the RecyclerView and attached as the adapter's header in initView.
     */
    private val headerBinding by lazy { ViewersHeaderBinding.inflate(layoutInflater) }
    private val viewersAdapter by lazy { ViewersAdapter() }
    /**
     * Backing list given to the adapter; its contents are replaced in place on each ChatUserList
     * state.
     */
    private val audienceList = mutableListOf<Audience>()
    /**
     * Latest tip entries from the web page; replaced wholesale on each successful tip-list
     * response and cleared when the response has no content.
     */
    private val tipBeanList = mutableListOf<TipList.TipBean>()
    private val webViewModel: MainWebViewViewModel by activityViewModels()

    override fun initData(savedInstanceState: Bundle?) {
        // Reacts to two state kinds: the full chat user list and the viewer count. Other states
        // are ignored.
        platformViewModel.stateFlow.collectWhenStarted(this) { state ->
            if (state is MessagesState.ChatUserList) {
                val tempList = mutableListOf<Audience>()
                // Keyed by userName for lookup per audience member; if two entries share a name,
                // the last one wins.
                val tipBeanMap = tipBeanList.associateBy { it.userName }
                state.chatMessage.userList.forEach { audience ->
                    val tipBean = tipBeanMap[audience.userName]
                    if (audience.userName == tipBean?.userName) {
                        // A matched user with 1234 tokens gets tips "1,234 tks" (US grouping). A
                        // match with 0 tokens gets an empty string. Users with no match keep
                        // whatever tips value they already had.
                        val tipAmount = tipBean?.tokens ?: 0
                        audience.tips = if (tipAmount > 0) {
                            val formattedNumber =
                                NumberFormat.getNumberInstance(Locale.US).format(tipAmount)
                            "$formattedNumber tks"
                        } else {
                            ""
                        }
                    }
                    // Every audience member is kept, whether tipped or not, in the order the state
                    // delivered them.
                    tempList.add(audience)
                }
                audienceList.clear()
                audienceList.addAll(tempList)
                viewersAdapter.setList(audienceList)
            } else if (state is RtmpViewState.WebEventState.ViewersCount) {
                // With 0 or 1 the singular label is used, so 1 shows "1" plus common_viewer, and
                // 2500 shows "2,500" plus common_viewers.
                val viewersText = if (state.userCount == ZERO || state.userCount == 1) {
                    getString(R.string.common_viewer)
                } else {
                    getString(R.string.common_viewers)
                }
                headerBinding.viewersText.text =
                    NumberFormat.getNumberInstance(Locale.US).format(state.userCount)
                headerBinding.viewersUnitText.text = viewersText
            }
        }

        // Runs on lifecycleScope, so the loop stops when the fragment's lifecycle is destroyed.
        // Until then it asks the page for the tip list once per second, and each reply comes back
        // as a WebDataEvent handled below.
        lifecycleScope.launch {
            repeat(Int.MAX_VALUE) {
                delay(1000)
                LogKit.Forest.d("每隔5秒调用一次JS方法")
                WebViewHelper.callJsMethod(WebCallbackEvent.HANDLE_GET_TIP_LIST)
            }
        }
        // Only HANDLE_GET_TIP_LIST replies are handled. Events for other method names fall through
        // to the empty else branch.
        SharedFlowBus.observeEvent(WebDataEvent::class.java)
            .observe(this, Observer { event ->
                LogKit.Forest.d(
                    "observeOn ${WebDataEvent::class.simpleName}: ${event.toJson()}"
                )
                when (event.methodName) {
                    WebCallbackEvent.HANDLE_GET_TIP_LIST -> {
                        val json = event.value
                        // Malformed JSON is logged and treated as null, so the header and
                        // tipBeanList keep their previous values.
                        val response = try {
                            val type = object : TypeToken<WebResponse<TipList>>() {}.type
                            JSONUtils.getGson().fromJson<WebResponse<TipList>>(json, type)
                        } catch (e: JsonSyntaxException) {
                            Log.e("JSONUtils", "数据解析异常: ${e.message}")
                            null
                        }
                        // A parsed response with null content resets every header counter,
                        // including the viewer count, to zero with singular labels.
                        if (response != null) {
                            response.content?.let { tipList ->
                                tipBeanList.clear()
                                tipBeanList.addAll(tipList.list)
                                headerBinding.tipViewersText.text =
                                    NumberFormat.getNumberInstance(Locale.US).format(tipList.list.size)
                                // Counts tippers as list entries rather than tokens. The 0/1
                                // singular rule matches the viewer label.
                                headerBinding.tippersUnitText.text = if (tipList.list.size == ZERO || tipList.list.size == 1) {
                                    getString(R.string.common_tipper)
                                } else {
                                    getString(R.string.common_tippers)
                                }
                            } ?: run {
                                // 所有UI组件归0
                                tipBeanList.clear()
                                headerBinding.viewersText.text = "0"
                                headerBinding.viewersUnitText.text = getString(R.string.common_viewer)
                                headerBinding.tipViewersText.text = "0"
                                headerBinding.tippersUnitText.text = getString(R.string.common_tipper)
                            }
                        }
                    }

                    else -> {}
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // The camSite may have changed while the fragment was paused, so the empty-state decision
        // is recomputed on resume.
        refreshEmptyState()
    }

    override fun initListener() {
        viewersAdapter.setOnItemClickListener { adapter, view, position -> onViewerItemClick(adapter, view, position) }
    }

    fun onViewerItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The tip entry is looked up by userName and may be null when the viewer has not
            // tipped. It is passed to the dialog as is.
            val audience = viewersAdapter.data[position]
            val tipBean = tipBeanList.firstOrNull { it.userName == audience.userName }
            // Only a non-null item from the dialog opens the chat. The target user's info is
            // stored first and ChatDialogFragment is shown afterwards.
            AudienceInformationDialog.show(tipBean) { item ->
                if (item != null) {
                    getAppCacheData().setOnce(
                        "to_chat_user_info" to ChatMessage().apply {
                            user = item.userName
                            gender = item.gender
                            createdAt = item.time
                            // A null or empty name color falls back to "#cccccc".
                            usernameColor = item.nameColor.orEmpty().ifEmpty { "#cccccc" }
                        },
                        "to_chat_user_id" to (PlatformBridgeViewModel.audienceList.firstOrNull { it.userName.orEmpty() == item.userName }?.id ?: ""),
                        "to_chat_username" to (PlatformBridgeViewModel.audienceList.firstOrNull { it.userName.orEmpty() == item.userName }?.userName ?: ""),
                        "to_chat_platform" to LiveTrackerManager.livingSession.camSite
                    )
                    // Shown after setOnce so the cached to_chat_* values are in place first.
                    ChatDialogFragment.show()
                }
            }
    }

    override fun initView() {
        binding.messageEmptyView.emptyMsg = ("Viewers feature for BongaCams is coming soon")
        headerBinding.viewersUnitText.text = "0"
        headerBinding.viewersText.text = "0"
        headerBinding.viewersUnitText.text = getString(R.string.common_viewer)
        headerBinding.tipViewersText.text = "0"
        headerBinding.tippersUnitText.text = getString(R.string.common_tipper)
        binding.rvViews.layoutManager = LinearLayoutManager(
            requireContext()
        )
        binding.rvViews.adapter = viewersAdapter
        // The adapter and header outlive the view, so existing headers are removed before adding,
        // which keeps one header per view creation.
        viewersAdapter.removeAllHeaderView()
        viewersAdapter.addHeaderView(headerBinding.root)
        // Reuses the list from before the view was recreated, so the last known viewers appear
        // right away.
        viewersAdapter.setList(audienceList)
        // Going live may change the session's camSite, so the empty-state check is rerun on
        // GO_LIVE.
        webViewModel.streamInfo.observe(this) { it ->
            when (it?.webEvent) {
                WebEvent.GO_LIVE -> {
                    refreshEmptyState()
                }
                else -> {}
            }
        }
    }

    fun refreshEmptyState() {
        val livingSession = LiveTrackerManager.livingSession
        LogKit.Forest.d("LiveTrackerManager.livingSession.camSite : ${livingSession.camSite}")
        // Live on BongaCams: show the placeholder instead of the viewer list
        if (getBongaPlatform().equals(livingSession.camSite, ignoreCase = true)) {
            binding.messageEmptyView.show()
            binding.rvViews.hide()
        } else {
            binding.messageEmptyView.hide()
            binding.rvViews.show()
        }
    }
}
