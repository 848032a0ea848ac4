/*
 * Drives the screen shown while a stream to a chosen platform is being prepared. initView reads
 * the platform and action type from the app cache data, starts a spinning icon and asks
 * MainWebViewViewModel to set up the stream. initData then collects that view model's side effects
 * and LiveStreamViewModelNew's state: status strings update the title, and StreamReady stops the
 * spinner, saves the platform and enables the start button. Tapping start stores a StreamInfo and
 * navigates to the stream preview. Alongside this, a toy row connects toys, and a token field
 * drives a test tip and decides whether the rule row is shown.
 */
package com.allania.landenex.ui.selectplatform

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.allania.landenex.R
import com.allania.landenex.databinding.FragmentLiveStreamNextBinding
import com.allania.landenex.event.WebEvent
import com.allania.landenex.livestream.LiveStreamViewModelNew
import com.allania.landenex.livestream.StreamParameters
import com.allania.landenex.livestream.StreamState
import com.coorchice.library.SuperTextView
import com.allania.landenex.ui.liveweb.LiveWebSideEffect
import com.allania.landenex.ui.liveweb.MainWebViewViewModel
import com.allania.landenex.ui.liveweb.StreamInfo
import com.allania.landenex.utils.PlatformHelper
import com.allania.landenex.utils.TipTaskUtil
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.NetworkAvailableLiveData
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.connectToy
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.getColorCompat
import com.cylalia.buzzee.common.ktx.getTextString
import com.cylalia.buzzee.common.ktx.runDelayed
import com.cylalia.buzzee.common.ktx.setEnabledStyle
import com.cylalia.buzzee.common.ktx.setOnClickAction
import com.cylalia.buzzee.common.ktx.setOnSafeClick
import com.cylalia.buzzee.common.ktx.setViewsVisible
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.navgation.AppNavigation
import com.cylalia.buzzee.common.navgation.navigate
import com.cylalia.buzzee.common.navgation.navigateBack
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.common.ui.base.BaseFragment
import com.cylalia.buzzee.common.utils.ContextChecker
import com.cylalia.buzzee.common.viewmodel.toy.ToyViewModel
import com.cylalia.buzzee.wear_data.app.getAppCacheData
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

class LiveStreamNextFragment : BaseFragment<FragmentLiveStreamNextBinding>() {

    /**
     * Set from the "extras_platform_data" cache entry in initView; where it is null, the code
     * falls back to an empty platform name or account.
     */
    internal var platformInfo: PlatformInfo? = null
    /**
     * Falls back to UNDEFINED when the "action_type" entry is missing or is not a WebEvent; it is
     * passed to both initStream and updateStreamInfo.
     */
    private var actionType: WebEvent = WebEvent.UNDEFINED
    internal val mainWebViewModel: MainWebViewViewModel by activityViewModel()
    private val liveStreamViewModel: LiveStreamViewModelNew by activityViewModel()
    internal val toyViewModel: ToyViewModel by viewModel()
    /**
     * Parsed from etTipTokens on every edit, so it stays between 0 and 999999; onResume and the
     * send button read it.
     */
    private var tipAmount: Int = 0

    /**
     * Lazy, so requireContext is first called from initView, once the fragment has a context, and
     * every later use shares the one Animation.
     */
    private val loadingAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.anim_loading).apply {
            interpolator = LinearInterpolator()
        }
    }

    /**
     * The IN event is tracked when the fragment is constructed; onDestroy tracks the matching OUT.
     */
    init {
        TrackerManager.trackPage(
            PageTrackEvent.HOME_STREAM_PREPARATION,
            PageStatus.IN
        )
    }

    override fun createBinding(): FragmentLiveStreamNextBinding =
        FragmentLiveStreamNextBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        TrackerManager.trackPage(
            PageTrackEvent.HOME_STREAM_PREPARATION,
            PageStatus.OUT
        )
    }

    /**
     * Runs on every resume, so both rows follow the toys connected at that moment, including toys
     * connected from another screen.
     */
    override fun onResume() {
        super.onResume()
        binding.run {
            setViewsVisible(
                listOf(
                    llTestTip,
                    tvTestTips
                ),
                Toy.getConnectedToys().isNotEmpty()
            )

            // Both conditions must hold: with toys connected but an empty or zero amount, the rule
            // row stays hidden.
            llRule.run {
                visibility =
                    if (Toy.getConnectedToys().isNotEmpty() && tipAmount > 0) View.VISIBLE else View.GONE
            }
        }
    }

    override fun initListener() {
        binding.run {
            toolbar.setNavigationOnClickListener {
                navigateBack()
            }
            root.findViewById<View>(R.id.tv_start).setOnSafeClick {
                // The click listener is installed before the stream is ready, so this guard makes
                // taps do nothing until setStartEnabled(true) has run.
                if (!binding.root.findViewById<View>(R.id.tv_start).isEnabled) return@setOnSafeClick
                // The stream info always carries GO_LIVE, whatever actionType was read. It is
                // written before navigate so the entry is already in the cache when the next
                // destination starts.
                getAppCacheData().set(
                    "extras_stream_info" to StreamInfo(
                        platformInfo,
                        WebEvent.GO_LIVE,
                        StreamParameters.rotation
                    )
                )
                navigate(AppNavigation.PreviewStream)
            }
            // Observed with the fragment as owner; every false emission shows a toast, and true
            // emissions do nothing.
            NetworkAvailableLiveData().observe(this@LiveStreamNextFragment) { networkAvailable ->
                if (!networkAvailable) {
                    ToastUtils.showToast(getString(R.string.network_connection_failed))
                }
            }

            root.findViewById<View>(R.id.rl_toys).setOnSafeClick { OpenMyToysAction() }

            // the toy row: a toy connects, "all" opens My Toys, "+" starts the toy search
            connectedToyView.onToyClick = { toyInfo -> toyInfo.connectToy() }
            connectedToyView.onShowAllToysClick = OpenMyToysAction
            connectedToyView.onAddToyClick = SearchToysAction

            etTipTokens.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // Commas are stripped first because the field shows grouped numbers, for
                    // example "1,234" parses as 1234.
                    var numberString = editable.toString()
                    if (numberString.contains(",")) {
                        numberString = numberString.replace(",", "")
                    }
                    // At most the first six digits are taken as the amount
                    tipAmount = if (numberString.isNotEmpty()) {
                        // Extra digits are cut before parsing, for example "1234567" becomes
                        // 123456. Text that is not a number, such as a lone "-", parses as null
                        // and gives 0.
                        if (numberString.length > 6) {
                            numberString.substring(0, 6).toIntOrNull() ?: 0
                        } else {
                            numberString.toIntOrNull() ?: 0
                        }
                    } else {
                        0
                    }
                    binding.tvSendTip.setEnabledStyle(tipAmount > 0)
                    // Called on every edit, even for 0; the callback receives the amount parsed
                    // for this edit.
                    TipTaskUtil.doTestTipTokenAction(
                        platformInfo?.platformName ?: "",
                        tipAmount,
                        RuleShowCallback(tipAmount, binding, this@LiveStreamNextFragment)
                    )
                    // Grouped with US separators whatever the device locale, for example 1234
                    // becomes "1,234".
                    var formatAmount = NumberFormat.getNumberInstance(Locale.US).format(
                        tipAmount
                    )
                    val tipEditView = binding.etTipTokens
                    if (tipEditView.hasFocus()) {
                        if (tipAmount == defaultValue) {
                            formatAmount = "$defaultValue"
                        }
                        // The text is only rewritten when it differs from the formatted form. The
                        // nested afterTextChanged triggered by setText sees text that already
                        // formats to itself, for example "123,456" gives 123456 and then "123,456"
                        // again, so nothing is rewritten twice.
                        if (editable.toString() != formatAmount) {
                            tipEditView.tag = true
                            tipEditView.clearFocus()
                            tipEditView.setText(formatAmount)
                            // Moves the cursor to the end, since setText would otherwise reset it.
                            tipEditView.setSelection(tipEditView.getTextString().length)
                            tipEditView.requestFocus()
                        }
                    }
                }
            })

            root.run {
                setOnClickAction {
                    // A tap anywhere on the root asks the live web view model to expand its sheet.
                    mainWebViewModel.postIntent(LiveWebSideEffect.BehaviorStateExpanded)
                }
            }

            tvSendTip.setOnSafeClick {
                // Sends nothing unless the current activity is an AppCompatActivity that
                // ContextChecker reports as active.
                val activity = currentActivity() as? AppCompatActivity ?: return@setOnSafeClick
                if (!ContextChecker.isActive(activity)) return@setOnSafeClick
                TipTaskUtil.doTipTokenAction(
                    activity,
                    activity.getString(R.string.common_test_tip),
                    platformInfo,
                    tipAmount
                )
            }
        }
    }

    override fun initView() {
        binding.run {
            // Read each time the view is set up, so a recreated view picks up the current cache
            // entries.
            platformInfo = getAppCacheData().get("extras_platform_data") as? PlatformInfo
            actionType = (getAppCacheData().get("action_type") as? WebEvent)
                ?: WebEvent.UNDEFINED
            ivLoadingState.setImageResource(
                PlatformHelper.getPlatformIcon(platformInfo?.platformName ?: "")
            )

            username.text = platformInfo?.account ?: ""

            ivPlatform.run {
                setImageResource(R.mipmap.icon_loading)
                startAnimation(loadingAnimation)
            }

            // Initial title; later StreamStatus side effects replace it.
            setStatusText("logging_in")
            lifecycleScope.launch {
                loadLocalToys()
            }
            // Rotation comes from the shared StreamParameters, the same value later stored in the
            // start button's StreamInfo.
            mainWebViewModel.initStream(platformInfo, false, actionType, StreamParameters.rotation)
            // the live web page (MainWebViewFragment) starts its LIVE_NEXT steps from streamInfo
            mainWebViewModel.updateStreamInfo(actionType, platformInfo)

            // The start button stays disabled until showStreamReady enables it.
            setStartEnabled(false)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.run {
            // Every new toy state redraws the connected toy row.
            toyViewModel.observe(this@LiveStreamNextFragment, state = { state ->
                connectedToyView.showToys(state.toys)
            })

            // All three collectors run on Dispatchers.Main through AppScope bound to ON_DESTROY,
            // so the view updates run on the UI thread. Side effects other than the two handled
            // here are ignored.
            AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
                mainWebViewModel.sideEffects.asSharedFlow().collect { sideEffect ->
                    when (sideEffect) {
                        is LiveWebSideEffect.StreamStatus -> setStatusText(sideEffect.status)
                        is LiveWebSideEffect.StreamReady -> showStreamReady()
                        else -> Unit
                    }
                }
            }

            AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
                liveStreamViewModel.stateFlow.asSharedFlow().collect { state ->
                    if (isAdded && state.streamState == StreamState.PLAY) setStatusText("connected")
                }
            }

            AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
                liveStreamViewModel.sideEffectFlow.asSharedFlow().collect { sideEffect ->
                    if (isAdded) {
                        // Each side effect is shown through its toString, with no mapping to
                        // user-facing text.
                        ToastUtils.showToast(sideEffect.toString())
                    }
                }
            }
        }
    }

    // Callback for the test tip rule lookup; shows the rule row only for a positive amount
    private fun FragmentLiveStreamNextBinding.doRuleShow(tipAmount: Int): (Boolean) -> Unit = { showRule ->
        if (isAdded) {
            llRule.visibility = if (showRule && tipAmount > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Ends the loading state: the spinner becomes a success icon, the platform is saved and start
     * is enabled. "connected" is shown after 300 ms, so it replaces any status that arrives in
     * between.
     */
    private fun FragmentLiveStreamNextBinding.showStreamReady() {
        ivPlatform.run {
            clearAnimation()
            setImageResource(R.mipmap.icon_success_state)
        }
        platformInfo?.let {
            PlatformManager.savePlatform(it)
        }
        setStartEnabled(true)
        runDelayed(300L) {
            setStatusText("connected")
        }
    }

    companion object {
        private const val defaultValue = 0
        /**
         * The status keys are the strings sent in StreamStatus side effects and used in this
         * class. Any other key, for example an empty string, shows the generic preparing text.
         */
        private fun FragmentLiveStreamNextBinding.setStatusText(status: String) {
            val text = when (status) {
                "logging_in" -> getApplication().getString(R.string.stream_toast_logging_in)
                "connecting" -> getApplication().getString(R.string.stream_toast_connecting)
                "connected" -> getApplication().getString(R.string.stream_toast_connected)
                "stream_key" -> getApplication().getString(R.string.stream_toast_getting_stream_key)
                else -> getApplication().getString(R.string.stream_preparing_for_streaming)
            }
            liveStreamTitle.text = text
        }

        private fun FragmentLiveStreamNextBinding.setStartEnabled(enable: Boolean) {
            // Clickability, enabled state, text color and background all change together, so a
            // disabled button also looks dimmed.
            root.findViewById<SuperTextView>(R.id.tv_start).run {
                setClickable(enable)
                setEnabled(enable)
                setTextColor(
                    getColorCompat(
                        if (enable) R.color.white else R.color.white20
                    )
                )
                setBackgroundResource(
                    if (enable) R.drawable.common_shape_base_btn_enble else R.drawable.common_shape_base_btn_disable
                )
            }
        }
    }
}
