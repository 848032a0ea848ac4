/*
 * Builds a landscape rules panel that shows the basic tip levels on a looping banner, five per
 * page, and the enabled special commands in a list below it. While a timed vibration runs, the
 * panel switches to an effects view instead. loadRules fills the shared lists basicLevelDataList,
 * specialDataList and rulesPanelLandList from the global rules for one platform and hands them to
 * the adapters. updateVibeData runs one countdown at a time through vibeJob on a main-thread
 * scope, and that countdown swaps the panels between the effects view and the rules view.
 * onMeasure and onLayout stack the children vertically.
 */
package com.allania.landenex.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.allania.landenex.component.VibeData
import com.allania.landenex.component.getVibeIntensityDrawable
import com.allania.landenex.databinding.RulesLandPanelViewBinding
import com.allania.landenex.login.utils.AutoSaveHelper
import com.allania.landenex.ui.adapter.RulesBasicPanelAdapter
import com.allania.landenex.ui.adapter.RulesPanelBannerLandAdapter
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.bean.RulesPanel
import com.cylalia.buzzee.common.bean.RulesPanelLand
import com.cylalia.buzzee.common.bean.SpecialDataBean
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.formatDuration
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.getTopActivity
import com.cylalia.buzzee.common.ktx.isValid
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.ktx.rules
import com.cylalia.buzzee.common.ktx.startCountdown
import com.cylalia.buzzee.common.ktx.visible
import com.cylalia.buzzee.common.widget.AbsLayout
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.math.max

@SuppressLint("SetTextI18n")
class RuleLandPanelLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : AbsLayout(context, attributeSet) {
    /**
     * Inflated with this view as parent only for layout params, not attached, so init must add the
     * root itself exactly once.
     */
    private val binding by lazy {
        RulesLandPanelViewBinding.inflate(LayoutInflater.from(context), this@RuleLandPanelLayout, false)
    }
    private val rulesBasicPanelAdapter by lazy { RulesBasicPanelAdapter() }
    /**
     * The banner adapter is built around the basic panel adapter, so both share one instance for
     * the level rows.
     */
    private val rulesPanelBannerLandAdapter by lazy { RulesPanelBannerLandAdapter(rulesBasicPanelAdapter) }

    /**
     * Holds the running countdown; it is cancelled before a new one starts and when leaving timer
     * mode, so only one countdown writes to the views.
     */
    private var vibeJob: Job? = null

    private val ruleSpecialPanelAdapter by lazy { RuleSpecialPanelAdapter() }
    /**
     * Assigned only in loadRules; reading it before the first loadRules call throws.
     */
    private lateinit var bannerViewPagerLand: BannerViewPager<RulesPanelLand>

    /**
     * Property initializers run in declaration order, so vibeDataState and coroutineScope are not
     * yet set here; init may only call updateVibeData with a null vibe and isTimerVibe false.
     */
    init {
        addView(binding.root)

        updateVibeData(null, false)
        updateToyList()
    }

    var onVibeFinish: () -> Unit = {}
    fun setVibe(vibe: Boolean) {
        // 不用实现
    }

    /**
     * Backing state for vibeData, observable by anything reading it as Compose state.
     */
    private val vibeDataState = mutableStateOf(VibeData())
    var vibeData: VibeData
        get() = vibeDataState.value
        set(value) {
            vibeDataState.value = value
        }

    private val basicLevelDataList = mutableListOf<BasicLevelData>()
    private val specialDataList = mutableListOf<SpecialDataBean>()
    private val rulesPanelLandList = mutableListOf<RulesPanelLand>()

    /**
     * Returns without touching any list when the platform is empty or is Twitch, so the panel
     * keeps whatever it showed before.
     */
    fun loadRules(platform: String) {
        if (platform.isEmpty()) return

        if (PlatformHelper.isTwitch(platform)) return

        val toys = Toy.getConnectedToys()

        val r = rules
        val list = mutableListOf<RulesPanel>()
        // Both lookups yield null when no rules are loaded, which leaves the basic levels
        // unchanged and empties the special list.
        val plat = r?.let { AutoSaveHelper.findBasicLevel(platform, it) }
        val cmdData = r?.let { AutoSaveHelper.findSpecialCommand(platform, it) }?.data
        val enabledSpecialList = if (cmdData != null) {
            AutoSaveHelper.collectSpecialCommands(cmdData)
                .filter { it.enable }
        } else {
            mutableListOf()
        }
        plat?.data?.let { levels ->
            levels.forEach { level ->
                list.add(
                    RulesPanel(
                        level.time,
                        tokensBegin = level.tipBegin,
                        tokensEnd = level.tipEnd,
                        v = level.v,
                        connectedToys = toys.toMutableList(),
                    ),
                )
            }
            basicLevelDataList.clear()
            // Replaced only when the platform has level data; otherwise the previous platform's
            // levels stay and are paged again below.
            basicLevelDataList.addAll(levels)
        }

        rulesPanelLandList.clear()

        // each banner page shows five levels, padded with empty entries
        basicLevelDataList.chunked(5).forEach {
            // For example, 12 levels chunk into pages of 5, 5 and 2, and the last page gets 3
            // empty BasicLevelData entries, so every page holds exactly 5. With no levels there
            // are no pages.
            var mList = it.toMutableList()
            if (mList.size < 5) {
                for (i in 0 until 5 - mList.size) {
                    mList.add(BasicLevelData())
                }
            }
            var mp = RulesPanelLand(
                datas = mList,
            )

            rulesPanelLandList.add(mp)
        }

        specialDataList.clear()
        specialDataList.addAll(enabledSpecialList)
        // vp2 level specialRules
        bannerViewPagerLand = binding.vpRules as BannerViewPager<RulesPanelLand>
        bannerViewPagerLand.apply {
            adapter = rulesPanelBannerLandAdapter
            setCanLoop(true)
            setPageMargin(4)
            // The scroll duration is in milliseconds, 5 * 1000 = 5000.
            setScrollDuration(5 * 1000)
            setInterval(800)
            setAutoPlay(false)
            // create builds the pages from the freshly rebuilt list, so it must come after the
            // chunking loop.
            create(rulesPanelLandList)
            startLoop()
        }

        // rv special rules
        binding.rvSpecialRules.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ruleSpecialPanelAdapter
        }

        // Only enabled commands reach the list, since the filter above drops the rest.
        ruleSpecialPanelAdapter.setList(specialDataList)
        LogKit.forest.error("RulePanelLayout Land basicLevelDataList size = ${basicLevelDataList.listToJson()}")
        LogKit.forest.error("RulePanelLayout Land specialDataList size = ${specialDataList.listToJson()}")
    }

    /**
     * Each child's left edge is paddingLeft and its top is the sum of earlier heights; with
     * paddingTop 8 and children 100 and 40 tall, the tops are 8 and 108.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var topMargin = paddingTop
        val leftMargin = paddingLeft
        for (i in 0 until childCount) {
            val childView = getChildAt(i)

            // children are stacked vertically
            childView.layout(
                leftMargin,
                topMargin,
                leftMargin + childView.measuredWidth,
                topMargin + childView.measuredHeight,
            )
            topMargin += childView.measuredHeight
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Heights accumulate: padding 8 + 8 with children 100 and 40 gives 156. resolveSize then
        // fits the total into the parent's spec, capping it under AT_MOST or replacing it under
        // EXACTLY.
        var maxWidth = paddingLeft + paddingRight
        var maxHeight = paddingTop + paddingBottom
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            maxWidth += childView.measuredWidth
            maxHeight += childView.measuredHeight
        }

        val actualWidth = max(maxWidth, suggestedMinimumWidth)
        val actualHeight = max(maxHeight, suggestedMinimumHeight)

        setMeasuredDimension(
            resolveSize(actualWidth, widthMeasureSpec),
            resolveSize(actualHeight, heightMeasureSpec),
        )
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    fun updateVibeData(vb: VibeData?, isTimerVibe: Boolean) {
        // A non-null vibe is stored whether or not timer mode is requested.
        vb?.let {
            vibeData = vb
        }
        if (isTimerVibe) {
            vb?.let { vibeData ->
                binding.tvTipperName.text = vibeData.tipperName
                // Returning here also skips the final visibility update, so the panels stay as
                // they were when no valid top activity exists.
                if (getTopActivity()?.isValid() != true) {
                    return
                }
                vibeJob?.cancel(null)
                // A non-numeric time parses to 0 seconds. Ticks show the effects panel, while
                // finish or cancel restore the rules panel; only finish calls onVibeFinish.
                vibeJob = coroutineScope.startCountdown(
                    vibeData.time.toIntOrNull() ?: 0,
                    onTick = { sec ->
                        binding.tvVibeTime.text = formatDuration(sec.toLong())

                        binding.clEffects.visible()
                        binding.clRulesBasic.gone()
                        binding.rvSpecialRules.visible()
                    },
                    onFinish = {
                        onVibeFinish.invoke()

                        binding.clEffects.gone()
                        binding.clRulesBasic.visible()
                        binding.rvSpecialRules.visible()
                    },
                    onCancelled = {
                        binding.clEffects.gone()
                        binding.clRulesBasic.visible()
                        binding.rvSpecialRules.visible()
                    },
                )
                // The same CenterInside is applied to plain bitmaps and, through the WebP
                // transformation, to animated WebP frames.
                val centerInside = CenterInside()
                Glide.with(context)
                    .load(getVibeIntensityDrawable(vibeData.v))
                    .optionalTransform(centerInside)
                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(centerInside))
                    .into(binding.ivToyAnim)
                val drawableResId = AutoSaveHelper.getVibeIconRes(vibeData.vibeModel)
                // -1 means no icon for this model, and the previously shown image is kept.
                if (drawableResId != -1) {
                    binding.tvPattern.setImageResource(drawableResId)
                }
            }
        } else {
            // Leaving timer mode cancels any countdown and shows the rules panel directly.
            vibeJob?.cancel(null)
            binding.clRulesBasic.visible()
            binding.clEffects.gone()
            binding.rvSpecialRules.visible()
        }

        // Timer mode shows the effects panel even when vb is null and no countdown was started.
        binding.updateRulesPanelVisibility(
            showPlayVibeEffectsPanels = isTimerVibe,
        )
    }

    /**
     * The special rules list stays visible in both modes; only the basic rules and the effects
     * views swap.
     */
    private fun RulesLandPanelViewBinding.updateRulesPanelVisibility(showPlayVibeEffectsPanels: Boolean) {
        val clRules = clRulesBasic
        val ivRules = clEffects
        val rvSpecialRules = rvSpecialRules

        if (showPlayVibeEffectsPanels) {
            clRules.gone()
            ivRules.visible()
            rvSpecialRules.visible()
        } else {
            clRules.visible()
            ivRules.gone()
            rvSpecialRules.visible()
        }
    }

    /**
     * The default connected-toy list is fetched anew on each call. The two views receive the same
     * toys, differing only in the flag passed.
     */
    fun updateToyList(connectedToys: List<ToyProfile> = Toy.getConnectedToys()) {
        binding.connectedToyView.updateConnectedToys(connectedToys, false)
        binding.connectedLevelToyView.updateConnectedToys(connectedToys, true)
    }

    /**
     * Declared after init, so it is only ready once construction finishes; countdowns started on
     * it run their callbacks on the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    companion object
}
