/*
 * Routes callbacks from many library and framework listener interfaces to one object held as
 * target, with the integer type choosing which screen's logic runs where one interface serves
 * several callers. Each override casts target to the class it expects, so a caller must pair a
 * target and a type that match the callback this instance is registered for, or a
 * ClassCastException is thrown when the callback fires. Apart from target and type there is no
 * state, and the callbacks do not depend on each other. Several overrides ignore type and always
 * assume a single target class.
 */
package com.allania.landenex.login.adpter

import android.app.Application
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentResultListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.getkeepsafe.relinker.ReLinker
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.navigation.NavigationBarView
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.login.R
import com.allania.landenex.login.bean.RuleChangeEvent
import com.allania.landenex.login.bean.RuleType
import com.allania.landenex.login.ui.activity.EditBasicLevelActivity
import com.allania.landenex.login.databinding.ActivityForgetPasswordBinding
import com.allania.landenex.login.ui.activity.ForgetPasswordActivity
import com.allania.landenex.login.ui.activity.flFragmentContainer
import com.allania.landenex.login.ui.activity.ivNavBack
import com.allania.landenex.login.ui.activity.ivNavClose
import com.allania.landenex.login.ui.activity.llEmail
import com.allania.landenex.login.ui.activity.tvForgotPassword
import com.allania.landenex.login.ui.activity.tvForgotPasswordGuide
import com.allania.landenex.login.ui.activity.tvSubmit
import com.allania.landenex.login.ui.activity.RulesConfigActivity
import com.allania.landenex.login.ui.fragment.BasicLevelFragment
import com.allania.landenex.login.ui.fragment.EmailEditFragment
import com.allania.landenex.ui.activity.TutorialActivity
import com.allania.landenex.ui.chatbox.ChatBoxViewState
import com.allania.landenex.ui.chatbox.ChatDialogFragment
import com.allania.landenex.ui.chatbox.PrivateRoomFragment
import com.allania.landenex.ui.chatbox.ViewersFragment
import com.allania.landenex.ui.dialog.controllink.ControlLinkDialog
import com.allania.landenex.ui.dialog.controllink.CreateControlLinkDialog
import com.allania.landenex.ui.feedback.FeedbackFragment
import com.allania.landenex.ui.rtmp.PlatformBridgeViewModel
import com.allania.landenex.ui.rtmp.RtmpMainActivity
import com.allania.landenex.ui.web.WebViewHelper
import com.allania.landenex.utils.PlatformHelper
import com.landenex.home.ui.home.HomeFragment
import com.landenex.home.ui.main.HomeMainFragment
import com.landenex.home.ui.tutorial.TutorialModuleActivity
import com.tencent.mmkv.MMKV
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.entity.ChatMessage
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.formatLevelName
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.isValid
import com.cylalia.buzzee.common.ktx.levelCache
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.publishEvent
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.common.ktx.textOf
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.manager.ClinkEvent
import com.cylalia.buzzee.common.manager.ClinkTrackerManager
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.common.utils.ContextChecker
import com.cylalia.buzzee.common.webview.WebViewActivity
import com.cylalia.buzzee.common.widget.ToyView
import com.cylalia.buzzee.common.widget.custom.CustomNetFailView
import com.cylalia.buzzee.common.widget.dialog.NewCommonDialog
import com.cylalia.buzzee.toy.ui.dialogfragment.BleDevicesDialogFragment
import com.cylalia.buzzee.toy.ui.toysearch.ToySearchFragment
import com.cylalia.buzzee.wear_data.app.LanguageVersionConfigBean
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.web.BroadcastMode
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import okhttp3.Call
import okhttp3.EventListener
import org.jaaksi.pickerview.picker.BasePicker
import org.jaaksi.pickerview.widget.DefaultCenterDecoration
import org.jaaksi.pickerview.widget.PickerView
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeVisitor

// Shared listener; [type] selects which behavior runs against [target].
class DispatchListener(val target: Any, val type: Int) : BasePicker.Interceptor, FragmentResultListener, OnItemChildClickListener,
    NewCommonDialog.ConfirmListener, OnItemClickListener, IFillFormatter, NavigationBarView.OnItemSelectedListener, MMKV.LibLoader, ObservableOnSubscribe<String>,
    CustomNetFailView.Callback, EventListener.Factory, NodeVisitor {
    /**
     * Picker interceptor: builds a center decoration from the SpecialBannerAdapter target's
     * context and installs it on each picker passed in, without consulting type.
     */
    override fun c(pickerView: PickerView) {
        (target as SpecialBannerAdapter).context.let {
            val defaultCenterDecoration = DefaultCenterDecoration(it)
            defaultCenterDecoration.c = null
            pickerView.setCenterDecoration(defaultCenterDecoration)
        }
    }

    /**
     * Type 1 serves ForgetPasswordActivity, and every other type assumes the target is
     * EmailEditFragment.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (type) {
            1 -> {
                (target as ForgetPasswordActivity).apply {
                    val binding = this.binding as ActivityForgetPasswordBinding
                    LogKit.d("setFragmentResultListener requestKey: %s, result: %s", requestKey, bundle)
                    // The string "1" under hideFragmentKey hides the fragment container and shows
                    // the activity's own form again (title, back icon, guide, email row, submit)
                    // while removing the close icon. Any other value leaves the layout as it is.
                    if ("1" == bundle.getString(ForgetPasswordActivity.hideFragmentKey)) {
                        binding.flFragmentContainer.hide()
                        binding.tvForgotPassword.show()
                        binding.ivNavBack.show()
                        binding.ivNavClose.gone()
                        binding.tvForgotPasswordGuide.show()
                        binding.llEmail.show()
                        binding.tvSubmit.show()
                    }
                    // This check is independent of the hide check above, so a single result can
                    // both restore the form and restart the countdown.
                    if ("resend_ok" == requestKey) {
                        resendCountDown()
                    }
                }
            }
            else -> {
                (target as EmailEditFragment).apply {
                    LogKit.d("setFragmentResultListener requestKey: %s, result: %s", requestKey, bundle)
                    // Reads the value under emailKey, which is null when the bundle lacks it. The
                    // field is set before it is formatted into the guide text below.
                    email = bundle.getString(ForgetPasswordActivity.emailKey)
                    LogKit.d("setFragmentResultListener requestKey: %s, email: %s", requestKey, email)
                    LogKit.d("setFragmentResultListener currentThread: %s", Thread.currentThread().name)
                    binding.forgotPasswordGuideText.text = getString(R.string.password_email_tips, email)
                    binding.resendTipsText.text = getString(R.string.password_resend_tips, getString(R.string.resend))
                    // The countdown starts after both texts are set, and it starts for every
                    // result this fragment receives, whatever the requestKey.
                    startCountDown()
                }
            }
        }
    }

    /**
     * MMKV asks this loader for its native libraries, and ReLinker loads them with the target,
     * which must be the Application.
     */
    override fun loadLibrary(libName: String) {
        ReLinker.loadLibrary(target as Application, libName)
    }

    /**
     * On dialog confirmation, type 4 closes TutorialActivity and any other type ends the stream on
     * RtmpMainActivity.
     */
    override fun onConfirm() {
        when (type) {
            4 -> (target as TutorialActivity).apply {
                finish()
            }
            else -> {
                (target as RtmpMainActivity).apply {
                    // NOT_AUTOMATIC broadcast mode is sent to the web layer only when the platform
                    // name is classed as other, and always before the stream ends. A null
                    // platformInfo passes null to the check.
                    if (PlatformHelper.isOtherPlatform(platformInfo?.platformName)) {
                        WebViewHelper.sendEvent(WebCallbackEvent.SET_BROADCAST_MODE, listOf(BroadcastMode.NOT_AUTOMATIC))
                    }
                    // Ends the stream with saveReport set, on every confirm in this branch.
                    endStreaming(saveReport = true)
                }
            }
        }
    }

    /**
     * Child clicks: type 2 deletes or edits basic levels, type 7 opens the control link creation
     * dialog, and any other type toggles a toy in the BLE device list.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            2 -> (target as BasicLevelFragment).apply {
                val activity = currentActivity()
                // Returns when an activity exists but is not alive. A null activity gets past this
                // check and then fails the next one, because null is not a RulesConfigActivity.
                if (activity != null && !ContextChecker.isAlive(activity)) return
                if (currentActivity() is RulesConfigActivity) {
                    // 判断点击的是删除还是编辑
                    if (view.id == R.id.fl_delete) {
                        // 删除对应等级
                        val map = levelCache
                        // Deletes only for a non-negative position that differs from the adapter's
                        // item count. Example: with levels at 0, 1 and 2, deleting 1 filters out
                        // the key formatLevelName(1), and the two values left are re-keyed as
                        // formatLevelName(0) and formatLevelName(1) in the map's iteration order,
                        // so the names stay contiguous from zero.
                        if (position >= 0 && basicLevelAdapter.data.size != position) {
                            // 重新重排index
                            val rebuild =
                                map.filter { it.key != formatLevelName(position) }.values.toMutableList()
                            // 重置缓存
                            map.clear()
                            //更新缓存
                            rebuild.forEachIndexed { index, basicLevelData ->
                                map[formatLevelName(index)] = basicLevelData
                            }
                            // Redraws the list from the rebuilt cache and publishes a BasicLevel
                            // rule change event.
                            refresh()
                            publishEvent(RuleChangeEvent(RuleType.BasicLevel))
                        }
                    } else if (view.id == R.id.container) {
                        // A tap on the row container opens the editor with the position and the
                        // whole current list.
                        EditBasicLevelActivity.start(position, basicLevelAdapter.data)
                    }
                }
            }
            // Position 0 sets createNew and logs the reactivate event. Position 1 only logs the
            // create event. Any other position logs nothing and still opens the dialog with
            // createNew false.
            7 -> (target as ControlLinkDialog).apply {
                var createNew = false
                when (position) {
                    0 -> {
                        createNew = true
                        ClinkTrackerManager.trackClinkEvent(ClinkEvent.REACTIVATE_ICON)
                    }

                    1 -> ClinkTrackerManager.trackClinkEvent(ClinkEvent.CREATE_ICON)
                }
                // requireActivity throws when the dialog is detached, and runCatching turns that
                // into a no-op. The new dialog is shown only for a valid activity, after this one
                // is dismissed.
                runCatching {
                    requireActivity()
                }.onSuccess { activity ->
                    if (activity.isValid()) {
                        dismiss()
                        CreateControlLinkDialog(createNew).show(activity.supportFragmentManager, "ControlLinkDialog")
                    }
                }
            }
            else -> (target as BleDevicesDialogFragment).apply {
                // Only taps on the check icon change the toy switch, and the toy is read from the
                // adapter data by position.
                if (view.id == com.cylalia.buzzee.toy.R.id.iv_toy_check) {
                    toyViewModel.onUpdateToySwitch(toysAdapter.data[position])
                }
            }
        }
    }

    /**
     * The emitter goes to StoreUtil together with the LanguageVersionConfigBean target, so that
     * call produces whatever this observable emits.
     */
    override fun subscribe(emitter: ObservableEmitter<String>) {
        StoreUtil.emitSaveResponseData(target as LanguageVersionConfigBean, emitter)
    }

    /**
     * Forwards the selected item to HomeMainFragment, whose return value decides whether the item
     * is shown as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return (target as HomeMainFragment).onNavItemSelected(item)
    }

    /**
     * Item clicks: the type chooses between private chat, viewers, feedback questions, home
     * tutorials, the tutorial module list and the toy view, and any other type falls to toy
     * search.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            5 -> (target as PrivateRoomFragment).apply {
                // Positions out of range are ignored. The item is cast to ChatMessage.
                if (position >= privateChatAdapter.data.size || position < 0) return@apply
                val message = privateChatAdapter.data[position] as ChatMessage
                // Finds the sender in the audience list by user name. If nobody matches, the id
                // and username are stored as empty strings.
                val audience = PlatformBridgeViewModel.audienceList.firstOrNull { it.userName == message.user }
                // The chat target is stored before the dialog is shown and the view state moves to
                // the chat page, so the values are already there when the page opens.
                appCacheData.setOnce(
                    "to_chat_user_info" to message,
                    "to_chat_user_id" to (audience?.id ?: ""),
                    "to_chat_username" to (audience?.userName ?: ""),
                    "to_chat_platform" to LiveTrackerManager.trackInfo.camSite
                )
                ChatDialogFragment.show()
                chatBoxViewModel.updateViewState(ChatBoxViewState.NavChatPage)
            }
            6 -> (target as ViewersFragment).onViewerItemClick(adapter, view, position)
            8 -> (target as FeedbackFragment).apply {
                val item = questionAdapter.data[position]
                // Flips the question's selection in place and redraws only that row.
                item.select = !item.select
                questionAdapter.notifyItemChanged(position)
                binding.apply {
                    // Send is enabled while there is typed content or at least one selected
                    // question, and it turns off when the text is empty and the last selection is
                    // cleared.
                    updateSendButton((etContent.textOf().length > 0 || questionAdapter.data.any { it.select }))
                }
            }
            11 -> (target as HomeFragment).apply {
                val item = moduleTutorialAdapter.data[position]
                // Row 0 opens the module list, and every other row opens its own article through
                // detailUrl.
                if (position == 0) {
                    requireActivity().navigateTo(
                        "/home/TutorialModuleActivity"
                    )
                } else {
                    requireActivity().navigateTo(
                        "/home/TutorialDetailActivity", "article_detail_url" to item.detailUrl
                    )
                }
            }
            13 -> (target as TutorialModuleActivity).apply {
                val item = tutorialAdapter.data[position]
                // Opens the article detail route with the tapped item's detailUrl.
                navigateTo("/home/TutorialDetailActivity", "article_detail_url" to item.detailUrl)
            }
            17 -> (target as ToyView).onToyItemClick(adapter, view, position)
            else -> (target as ToySearchFragment).apply {
                // Every entry with the tapped item's address flips its flag, so duplicates of one
                // device toggle together. Each match redraws the tapped row.
                val toyAdapter = mToyAdapter
                val item = toyAdapter.data[position]
                toyAdapter.data.forEach {
                    if (it.address == item.address) {
                        it.isSelected = !it.isSelected
                        toyAdapter.notifyItemChanged(position)
                    }
                }
                // After the toggle, all selected toys get status 1, and selectedToys is replaced
                // with exactly this set before updateConnectionDone is called.
                val selected = toyAdapter.data.filter { it.isSelected }
                selected.forEach {
                    it.status = 1
                }
                selectedToys.apply {
                    clear()
                    addAll(selected)
                }
                updateConnectionDone()
            }
        }
    }

    /**
     * Ignores both arguments and reads the fill position from the LineChart target's left axis
     * each time it is asked.
     */
    override fun getFillLinePosition(dataSet: ILineDataSet, dataProvider: LineDataProvider): Float {
        return (target as LineChart).run {
            axisLeft.D
        }
    }

    /**
     * Retry from the network failure view switches the activity to view 2 and refreshes the sonic
     * session. When the session is null, only the view switch happens.
     */
    override fun onReload() {
        (target as WebViewActivity).apply {
            switchView(2)
            sonicSession?.refresh()
        }
    }

    /**
     * Every call receives the same EventListener, the target itself, so its state is shared across
     * all requests.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * Nothing happens when a node is entered. Text is collected when a node is left.
     */
    override fun head(node: Node, depth: Int) {
    }

    /**
     * Appends each TextNode's whole text, with whitespace kept, to the StringBuilder target in
     * traversal order, so the builder ends up holding the text of the visited tree joined
     * together.
     */
    override fun tail(node: Node, depth: Int) {
        if (node is TextNode) (target as StringBuilder).append(node.wholeText)
    }
}
