/*
 * Shows a panel listing who tipped during the live session, with a header of tipper and token
 * totals. The data comes from a web page: the dialog requests it through
 * WebViewHelper.callJsMethod when the view is built and then every 5 seconds. The answers arrive
 * as WebDataEvent on SharedFlowBus, where the tip-list answer is parsed and passed to
 * updateTipViews. The tips list is the one list handed to tipAdapter and is cleared and refilled
 * on each answer. A CloseEvent for page 1 dismisses the dialog, and a row tap goes to
 * TipClickListener.
 */
package com.allania.landenex.ui.dialog

import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogTippersBinding
import com.allania.landenex.databinding.TippersHeaderBinding
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.event.WebDataEvent
import com.allania.landenex.livestream.StreamParameters
import com.allania.landenex.login.ui.activity.AppHelper
import com.allania.landenex.ui.adapter.TipAdapter
import com.allania.landenex.ui.web.WebViewHelper
import com.allania.landenex.ui.rtmp.PlatformBridgeViewModel
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.event.CloseEvent
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.onClick
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.ui.dialog.onBindingView
import com.cylalia.buzzee.common.ui.dialog.WindowParam
import com.cylalia.buzzee.common.utils.ContextChecker
import com.cylalia.buzzee.wear_data.web.TipList
import com.cylalia.buzzee.wear_data.web.WebResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.text.NumberFormat
import java.util.Locale

@Route(path = "/platform/ui/dialog/TippersDialog")
@WindowParam(fillWidth = true, fillHeight = true, outSideCanceled = true, dimAmount = 0.5f)
class TippersDialog : BaseDialogFragment() {
    /**
     * Inflated lazily, outside the dialog layout, and attached to the adapter as a header view;
     * updateTipViews writes the counts into it.
     */
    private val headerBinding: TippersHeaderBinding by lazy {
        TippersHeaderBinding.inflate(layoutInflater)
    }
    val tipAdapter: TipAdapter by lazy { TipAdapter() }
    /**
     * Backing list given to tipAdapter.setList; updateTipViews clears and refills it in place.
     */
    private val tips = mutableListOf<TipList.TipBean>()
    internal val bridgeViewModel: PlatformBridgeViewModel by activityViewModel()

    override fun build() {
        setLayoutProvider { R.layout.dialog_tippers }
        // Each window setting depends on orientation. Portrait docks at the bottom with full width
        // and 62% of the screen height; otherwise the panel docks at the end edge with 42% width
        // and full height. On a 1080x2340 portrait screen that gives 1080x1450.
        onWindow {
            setGravity(
                if (activity?.resources?.configuration?.orientation == ORIENTATION_PORTRAIT) {
                    Gravity.BOTTOM
                } else {
                    Gravity.END
                }
            )
            setWindowAnimations(
                if (activity?.resources?.configuration?.orientation == ORIENTATION_PORTRAIT) {
                    R.style.BottomToTopAnim
                } else {
                    R.style.CommonDialogWindowAnimForLand
                }
            )
            setLayout(
                if (activity?.resources?.configuration?.orientation == ORIENTATION_PORTRAIT) {
                    AppHelper.getDisplayMetrics().widthPixels
                } else {
                    (AppHelper.getDisplayMetrics().widthPixels * 0.42).toInt()
                },
                if (activity?.resources?.configuration?.orientation == ORIENTATION_PORTRAIT) {
                    (AppHelper.getDisplayMetrics().heightPixels * 0.62).toInt()
                } else {
                    AppHelper.getDisplayMetrics().heightPixels
                }
            )
        }
        onView {
            onBindingView<DialogTippersBinding>(this) {
                rootLayout.setBackgroundResource(
                    if (activity?.resources?.configuration?.orientation == ORIENTATION_PORTRAIT) {
                        R.drawable.common_base_dialog_bg
                    } else {
                        R.drawable.common_base_dialog_land_bg
                    }
                )
                // Requesting both lists right away means the first data does not wait for the
                // 5-second timer.
                WebViewHelper.callJsMethod(WebCallbackEvent.HANDLE_GET_TIP_LIST)
                WebViewHelper.callJsMethod(WebCallbackEvent.HANDLE_GET_TIP_COUNTS_LIST)
                // Keep asking the web page for fresh tip data every 5 seconds
                lifecycleScope.launch {
                    // Loops until lifecycleScope is cancelled when the dialog is destroyed;
                    // Int.MAX_VALUE rounds make the count effectively unbounded.
                    repeat(Int.MAX_VALUE) {
                        delay(5000)
                        LogKit.d("每隔5秒调用一次JS方法")
                        WebViewHelper.callJsMethod(WebCallbackEvent.HANDLE_GET_TIP_LIST)
                        WebViewHelper.callJsMethod(WebCallbackEvent.HANDLE_GET_TIP_COUNTS_LIST)
                    }
                }
                // Shows StreamParameters.coins with US grouping, so 12345 becomes 12,345, until
                // the first tip-list answer replaces it.
                headerBinding.tipTokensText.text =
                    NumberFormat.getNumberInstance(Locale.US).format(StreamParameters.coins)
                listRecycler.run {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = tipAdapter
                }
                tipAdapter.run {
                    // Removing first keeps the header from being added twice if the view is built
                    // again.
                    removeAllHeaderView()
                    addHeaderView(headerBinding.root)
                    setList(tips)
                }
                SharedFlowBus.observeEvent(CloseEvent::class.java).observe(this@TippersDialog) {
                    LogKit.d("observeOn ${CloseEvent::class.simpleName}: ${it.toJson()}")
                    // Only a CloseEvent for page 1 closes this dialog; other pages are ignored.
                    if (it.page == 1) {
                        dismiss()
                    }
                }
                SharedFlowBus.observeEvent(WebDataEvent::class.java).observe(this@TippersDialog) {
                    LogKit.d("observeOn ${WebDataEvent::class.simpleName}: ${it.toJson()}")
                    when (it.methodName) {
                        // Only the tip-list answer updates the views. A null result or null
                        // content reaches updateTipViews as null, which resets the list and the
                        // header.
                        WebCallbackEvent.HANDLE_GET_TIP_LIST -> {
                            updateTipViews(JSONUtils.fromJson<WebResponse<TipList>>(it.value)?.content)
                        }
                        WebCallbackEvent.HANDLE_GET_TIP_COUNTS_LIST -> {
                            JSONUtils.fromJson<WebResponse<TipList>>(it.value)
                        }
                        else -> {}
                    }
                }
                // dismissAllowingStateLoss lets the tap close the dialog even after the activity
                // has saved its state.
                ivSlideBar.onClick {
                    dismissAllowingStateLoss()
                }
                // A row tap goes to TipClickListener, which opens a chat with that tipper.
                tipAdapter.itemClickListener = TipClickListener(this@TippersDialog)
            }
        }
    }

    /** Asks the web page for the tip list again; the list updates when the answer arrives. */
    fun refresh() = WebViewHelper.callJsMethod(WebCallbackEvent.HANDLE_GET_TIP_LIST)

    /**
     * Replaces the list and the header from one tip-list answer; with null data, everything
     * returns to zero with singular units.
     */
    private fun updateTipViews(data: TipList?) {
        if (data != null) {
            tips.clear()
            tips.addAll(data.list)
            tipAdapter.setList(tips)
            // The tipper count is the list size, so 3 entries show "3" with the plural unit, while
            // 0 or 1 entries take the singular.
            headerBinding.tipViewersText.text =
                NumberFormat.getNumberInstance(Locale.US).format(data.list.size)
            headerBinding.tippersUnitText.text = when (data.list.size) {
                0, 1 -> {
                    getString(R.string.common_tipper)
                }
                else -> {
                    getString(R.string.common_tippers)
                }
            }
            headerBinding.tipTokensText.text =
                NumberFormat.getNumberInstance(Locale.US).format(data.tokens ?: 0)
            // Token counts of 0 or 1 take the singular unit; any other value, null included, takes
            // the plural, even though the text above shows null as 0.
            headerBinding.tokenUnitText.text = when (data.tokens) {
                0, 1 -> {
                    getString(R.string.data_token)
                }
                else -> {
                    getString(R.string.data_tokens)
                }
            }
        } else {
            tips.clear()
            tipAdapter.setList(tips)
            headerBinding.tipViewersText.text = "0"
            headerBinding.tipTokensText.text = "0"
            headerBinding.tokenUnitText.text = getString(R.string.data_token)
            headerBinding.tippersUnitText.text = getString(R.string.common_tipper)
        }
    }

    companion object {
        /**
         * Returns early when the current activity fails ContextChecker.isValid. If that activity
         * is null or not a FragmentActivity, nothing is shown.
         */
        fun show() {
            val activity = currentActivity
            if (activity != null && !ContextChecker.isValid(activity)) {
                return
            }
            (currentActivity as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
                TippersDialog().show(
                    fragmentManager, "TippersDialog"
                )
            }
        }
    }
}
