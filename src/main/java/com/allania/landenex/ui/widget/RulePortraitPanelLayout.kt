/*
 * Shows a portrait panel that either pages through a platform's tip rules or, while a
 * tip-triggered vibration runs, shows its countdown, tipper name, intensity animation and pattern
 * icon. updatePlatformRules looks up the level rules and enabled special-command rules for a
 * platform, turns each into a RulesPanel page and hands the pages to a banner pager.
 * updateVibeData switches between the rules area and the effects area. It runs a countdown
 * coroutine in the top activity's lifecycle scope that swaps back to the rules on finish or error,
 * and a later call cancels the previous countdown. Connected toys are read at construction and
 * again whenever refreshConnectedToys is called.
 */
package com.allania.landenex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.allania.landenex.component.VibeData
import com.allania.landenex.component.getVibeIntensityDrawable
import com.allania.landenex.databinding.RulesPortraitPanelViewBinding
import com.allania.landenex.login.utils.AutoSaveHelper
import com.allania.landenex.ui.adapter.RulesPanelBannerPortraitAdapter
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.bean.RulesPanel
import com.cylalia.buzzee.common.bean.SpecialDataBean
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.formatDuration
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.isValid
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.ktx.rules
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.common.ktx.startCountdown
import com.cylalia.buzzee.common.ktx.topActivity
import com.cylalia.buzzee.common.ktx.topContext
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.Job

class RulePortraitPanelLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    /**
     * Inflated without attaching so that init can add its root as this layout's only child; it is
     * lazy, but init touches it first, so it is created during construction.
     */
    private val binding by lazy {
        RulesPortraitPanelViewBinding.inflate(LayoutInflater.from(context), this, false)
    }
    /**
     * Assigned only in updatePlatformRules, which rebuilds it with a fresh adapter on every call.
     */
    private lateinit var bannerViewPager: BannerViewPager<RulesPanel>

    /**
     * Countdown of the current vibration; it is cancelled before a new one starts and when
     * vibration is switched off, so at most one countdown updates the views.
     */
    private var vibeJob: Job? = null
    /**
     * Called only from the countdown's onFinish, not on error or cancel.
     */
    var onVibeFinish: () -> Unit = {}
    /**
     * Compose state, so composables reading it recompose when updateVibeData stores new data; a
     * null argument keeps the previous value.
     */
    var vibeData by mutableStateOf(VibeData())

    /**
     * Last level rules applied; replaced only when the platform's level data is non-null,
     * otherwise the previous list stays.
     */
    private val levelDataList = arrayListOf<BasicLevelData>()
    private val specialDataList = arrayListOf<SpecialDataBean>()
    /**
     * Starts in the rules state: null data with isVibe false only hides the effects and shows the
     * rules.
     */
    init {
        addView(binding.root)
        updateVibeData(null, false)
        refreshConnectedToys()
    }

    fun refreshConnectedToys() {
        val connectedToyProfiles = Toy.getConnectedToys()
        binding.connectedToyView.updateConnectedToys(connectedToyProfiles, false)
        binding.connectedLevelToyView.updateConnectedToys(connectedToyProfiles, true)
    }

    fun updatePlatformRules(platform: String){
        // An empty or Twitch platform leaves the current pages, lists and pager untouched.
        if(platform.isEmpty()||PlatformHelper.isTwitch(platform)){
            return
        }
        val connectedToyProfiles = Toy.getConnectedToys()
        val tempRules = rules
        val rulesPanels = arrayListOf<RulesPanel>()
        // When rules is null, both lookups are null and the pager is built with an empty page
        // list.
        val formRulesLevelList = tempRules?.let { AutoSaveHelper.findBasicLevel(platform, it) }
        val formRulesSpecialList = tempRules?.let { AutoSaveHelper.findSpecialCommand(platform, it) }
        val specialCustomList = formRulesSpecialList?.data?.let { AutoSaveHelper.collectSpecialCommands(it) }
        val tempSpecialDataList = arrayListOf<SpecialDataBean>()
        // Only enabled special commands are kept, and they also replace specialDataList below.
        if (formRulesSpecialList != null && specialCustomList != null) {
            for (s in specialCustomList) {
                if (s.enable) {
                    tempSpecialDataList.add(s)
                }
            }
        }

        // Level pages come first in data order, then special pages; e.g. 3 levels and 2 enabled
        // specials give 5 pages, indices 0-2 levels and 3-4 specials. Level pages carry item.v and
        // tips, while special pages pass 0 and null tips.
        formRulesLevelList?.data?.let {
            for (item in it) {
                rulesPanels.add(
                    RulesPanel(
                        item.time, "", "", item.tipBegin, item.tipEnd, item.v,
                        connectedToyProfiles, null, null, null, null, null
                    )
                )
            }
            levelDataList.clear()
            levelDataList.addAll(it)

        }
        tempSpecialDataList.forEach {
            if(it.enable){
                rulesPanels.add(
                    RulesPanel(
                        it.obj.time, it.obj.tokens, it.obj.type, null, null,
                        0, connectedToyProfiles, null, it.obj.levelBegin, it.obj.levelEnd,
                        it.obj.maxTime, it.obj.minTime
                    )
                )
            }
        }

        specialDataList.clear()
        specialDataList.addAll(tempSpecialDataList)

        // Auto-advances every 5000 ms with an 800 ms slide, no looping and a hidden indicator.
        bannerViewPager = (binding.vpRules as BannerViewPager<RulesPanel>).apply {
            adapter = RulesPanelBannerPortraitAdapter(context)
            setAutoPlay(true)
            setIndicatorVisibility(View.INVISIBLE)
            setInterval(5000)
            setScrollDuration(800)
            setCanLoop(false)
            create(rulesPanels)
        }
        bannerViewPager.g()

        LogKit.forest.d("RulePanelLayout Portrait rulesPanels size = ${rulesPanels.listToJson()}")
    }

    /**
     * Stores non-null data first. With isVibe true it then fills the effects area from data and
     * starts its countdown; with false it cancels any countdown.
     */
    fun updateVibeData(data: VibeData?, isVibe: Boolean) {
        data?.let {
            vibeData = it
        }
        if (isVibe) {
            data?.let {
                binding.tvTipperName.text = it.tipperName
                // With no valid top context the method returns here, after the tipper name is set
                // but before the countdown, image and final visibility switch, so the previous
                // panel visibility stays.
                if(!topContext().isValid()){
                    return
                }
                vibeJob?.cancel()
                // Null when the top activity is not an AppCompatActivity, so no countdown runs and
                // onVibeFinish is never called. A time that is not an integer, e.g. "abc", counts
                // down from 0 seconds.
                vibeJob = (topActivity() as? AppCompatActivity)?.lifecycleScope?.let { it1 ->
                    it1.startCountdown(
                        seconds = it.time.toIntOrNull() ?: 0,
                        onTick = { millisUntilFinished ->
                            val formattedTime = formatDuration(millisUntilFinished.toLong())
                            binding.tvVibeTime.text = formattedTime
                            binding.clEffects.show()
                            binding.rlRules.hide()
                        },
                        onFinish = {
                            onVibeFinish.invoke()
                            binding.clEffects.hide()
                            binding.rlRules.show()
                        },
                        onError = {
                            binding.clEffects.hide()
                            binding.rlRules.show()
                        }
                    )
                }
                // one instance shared by the static and the animated WebP transform
                val centerInside = CenterInside()
                // Loads the intensity drawable for it.v; the WebP transformation keeps animated
                // frames center-inside like static images.
                Glide.with(context)
                    .load(getVibeIntensityDrawable(it.v))
                    .optionalTransform(centerInside)
                    .optionalTransform(
                        WebpDrawable::class.java,
                        WebpDrawableTransformation(centerInside)
                    )
                    .into(binding.ivToyAnim)
                // -1 means no icon for this pattern, and the previous icon then stays in place.
                AutoSaveHelper.getVibeIconRes(it.vibeModel).takeIf {
                    it != -1
                }?.let {
                    binding.tvPattern.setImageResource(it)
                }
            }
        } else {
            vibeJob?.cancel()
            binding.clEffects.hide()
            binding.rlRules.show()
        }
        // Runs for every call that does not return early, including null data, so visibility
        // follows isVibe right away instead of waiting for the first tick.
        binding.apply {
            if (isVibe) {
                clEffects.show()
                rlRules.hide()
            } else {
                clEffects.hide()
                rlRules.show()
            }
        }
    }

    fun setVibe(isVibe: Boolean) {
    }

    companion object
}
