/*
 * Keeps two in-memory string maps keyed by pattern name: patternsMap is filled from asset files by
 * loadPatterns, and specialTokensMap is cleared and refilled by updateSpecialTokens. buildPattern
 * turns a key into a Pattern with fixed "system" metadata and the asset text cut at the first '#'.
 * getPatterns builds four such patterns inside a coroutine on the current activity, so the
 * returned list is filled only when that coroutine runs. Because each asset read runs in its own
 * coroutine, patternsMap can be incomplete just after loadPatterns returns.
 */
package com.allania.btservice

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.allania.btservice.bean.Pattern
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.bean.CommandType
import com.cylalia.buzzee.common.bean.SpecialDataBean
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.getCurrentActivity
import com.cylalia.buzzee.common.utils.ContextChecker
import java.util.Date
import kotlinx.coroutines.launch

object PatternsHelper {
    private var initialized = false

    private val patternsMap by lazy { mutableMapOf<String, String>() } // string data tokens

    private val specialTokensMap by lazy { mutableMapOf<String, String>() }

    @JvmStatic
    fun buildPattern(key: String): Pattern {
        val pattern = Pattern()
        bindBasicInformation(pattern, key)
        val patternsData = specialTokensMap[key] ?: ""
        val patternData = patternsMap[key] ?: ""
        // 取 # 之前的部分.
        val provisionalPatternHead = "#"

        // substringBefore returns the whole string when there is no '#', so "1,2,3#x" becomes
        // "1,2,3", "4,5" stays "4,5", and an unloaded key gives "".
        val provisionalPattern = patternData.substringBefore(provisionalPatternHead)

        LogKit.forest.d("getPattern PatternHead: $provisionalPattern")
        pattern.data = provisionalPattern
        // Stored as the default Date.toString() text, not as a timestamp.
        pattern.created = Date().toString()
        pattern.toyFunc = "v"
        return pattern
    }

    private fun bindBasicInformation(pattern: Pattern, name: String) {
        pattern.name = name
        pattern.author = "system"
        pattern.creator = "system"
        pattern.email = "system"
        pattern.favorite = false
        pattern.timer = "90"
    }

    @JvmStatic
    fun getPatternMap(): Map<String, String> = patternsMap

    @JvmStatic
    fun getTokenMap(): Map<String, String> = specialTokensMap

    @JvmStatic
    fun getToyProfiles() = Toy.getConnectedToyMap().values.toMutableList()

    @JvmStatic
    fun getIconRes(type: String) = when (type) {
        CommandType.EARTHQUAKE.type -> R.mipmap.icon_earthquake
        CommandType.FIREWORKS.type -> R.mipmap.icon_fireworks
        CommandType.WAVE.type -> R.mipmap.icon_wave_pattern
        CommandType.PULSE.type -> R.mipmap.icon_pulse_pattern
        CommandType.RANDOM.type-> R.mipmap.icon_random_level
        CommandType.RANDOM_TIME.type -> R.mipmap.icon_random_time
        else -> -1
    }

    @JvmStatic
    fun getPatterns(): ArrayList<Pattern> {
        val colorList = arrayListOf<Pattern>()
        // If the current activity is not a FragmentActivity, an empty list is returned and nothing
        // is scheduled.
        val app = getCurrentActivity() as? FragmentActivity ?: return colorList

        // The list is returned before this coroutine is guaranteed to run, so callers share the
        // same list object as it gets filled.
        app.lifecycleScope.launch {
            colorList.add(buildPattern("pulse"))
            colorList.add(buildPattern("wave"))
            colorList.add(buildPattern("fireworks"))
            colorList.add(buildPattern("earthquake"))
        }

        return colorList
    }

    fun updateSpecialTokens(tokensList: List<SpecialDataBean>?) {
        // The old tokens are dropped before the input is checked, so a null list clears the map
        // and then throws.
        specialTokensMap.clear()
        tokensList!!.forEach {
            val tokensData = it.obj.tokens
            // Types other than these six are ignored, and a repeated type keeps the last entry's
            // tokens.
            when(it.obj.type) {
                "earthquake" -> {
                    specialTokensMap["earthquake"] = tokensData
                }
                "random" -> {
                    specialTokensMap["random"] = tokensData
                }
                "fireworks" -> {
                    specialTokensMap["fireworks"] = tokensData
                }
                "wave" -> {
                    specialTokensMap["wave"] = tokensData
                }
                "pulse" -> {
                    specialTokensMap["pulse"] = tokensData
                }
                "randomTime" -> {
                    specialTokensMap["randomTime"] = tokensData
                }
            }
        }
        specialTokensMap
    }

    @JvmStatic
    fun loadPatterns(activity: AppCompatActivity) {
        // An unavailable activity returns without setting the flag, so a later call with a live
        // activity can still load.
        if (!ContextChecker.isAvailable(activity)) return
        if (initialized) return

        loadPattern(activity, "patterns/pattern_earthquake", "earthquake")
        loadPattern(activity, "patterns/pattern_fireworks", "fireworks")
        loadPattern(activity, "patterns/pattern_pulse", "pulse")
        loadPattern(activity, "patterns/pattern_wave", "wave")
        // Set as soon as the coroutines are launched, before any file has been read.
        initialized = true
    }

    private fun loadPattern(activity: AppCompatActivity, fileName: String, mapKey: String) {
        activity.lifecycleScope.launch {
            JSONUtils.readAssetText(activity, fileName) { text ->
                text
            }.also {
                // A null read is stored as "", and buildPattern treats that the same as a missing
                // key.
                patternsMap[mapKey] = it ?: ""
            }
        }
    }
}
