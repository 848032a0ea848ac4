/*
 * Shows the stored patterns in a four-column grid and, on a tap, turns the chosen pattern into toy
 * commands. initView loads patterns through PatternsHelper and writes them into the view model's
 * mutablePatterns, and initData observes patterns to fill the adapter. A tap needs at least one
 * toy profile and then stops all running commands. It then looks up the pattern's raw string by
 * its lowercased name, splits the part after the first '#' into data items, and passes them with
 * the timer to sendSpecialCommand. That call's callback sends extra commands built from the head
 * before the '#'.
 */
package com.allania.patterns.ui.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.allania.btservice.BleManager
import com.allania.btservice.PatternsHelper
import com.allania.btservice.ToyCommandHelper
import com.allania.btservice.bean.PatternHead
import com.allania.patterns.databinding.LayoutMinepatternBinding
import com.allania.patterns.ui.adapter.SystemPatternAdapter
import com.allania.patterns.ui.viewmodel.PatternStoreViewModel
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.isToDisguise
import com.cylalia.buzzee.common.ui.mvi.BaseMviFragment
import java.util.Locale

class MinePatternFragment : BaseMviFragment<LayoutMinepatternBinding>() {
    private val patternStoreViewModel: PatternStoreViewModel by viewModels()
    private val commandMgr by lazy { BleManager.getInstance().commandMgr }
    private val systemPatternAdapter by lazy { SystemPatternAdapter() }

    override fun initView() {
        // Loading must happen before getPatterns is read on the next line; the cast throws
        // ClassCastException if the current activity is not an AppCompatActivity.
        PatternsHelper.loadPatterns(currentActivity() as AppCompatActivity)
        patternStoreViewModel.mutablePatterns.value = PatternsHelper.getPatterns()
        binding.rvPattern.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = systemPatternAdapter
        }
    }

    override fun initListener() {
        systemPatternAdapter.setOnItemClickListener { _, _, position ->
            if (PatternsHelper.getToyProfiles().isEmpty()) {
                ToastUtils.showToast(if (isToDisguise()) "No connect toys" else "Please connect your devices")
            } else {
                // Running commands are stopped before the new pattern's commands are built and
                // sent.
                commandMgr.stopAllCommands()
                val pattern = systemPatternAdapter.getItem(position)
                val patternName = pattern.name.lowercase(Locale.ROOT)
                // A name missing from the map falls back to an empty string, which leads to an
                // empty data list instead of a failure.
                val patternsStr = PatternsHelper.getPatternMap()[patternName] ?: ""
                val patterns: ArrayList<String>
                if (patternsStr.isEmpty()) {
                    patterns = arrayListOf()
                } else {
                    // The pattern data follows the first '#', without the trailing character
                    val idx = patternsStr.indexOf("#", INDEX_ZERO)
                    // Drops everything up to the first '#' and the final character, then strips
                    // all whitespace; for "head#ab cd;" idx is 4, substring(5, 10) gives "ab cd",
                    // and the result is "abcd".
                    val temp = patternsStr.substring(idx + 1, patternsStr.length - 1).replace("\\s".toRegex(), "")
                    LogKit.d("getPattern pattern: $temp")
                    // Each piece between PatternHead.DATA_SPLIT_VALUE separators becomes one entry
                    // of patterns.
                    val split = temp.split(PatternHead.DATA_SPLIT_VALUE).toMutableList()
                    patterns = arrayListOf()
                    patterns.clear()
                    patterns.addAll(split)
                    LogKit.d("getPattern patterns: ${JSONUtils.toJson2(patterns)}")
                }
                // The timer is converted to Int; the callback receives the built command list and
                // returns it unchanged.
                ToyCommandHelper.sendSpecialCommand(
                    currentActivity() as AppCompatActivity, pattern.timer.toInt(), patterns
                ) { commandList ->
                    val name = pattern.name.lowercase(Locale.ROOT)
                    // The map is read again by the lowercased name; with no entry the head becomes
                    // an empty string.
                    val patternStr = PatternsHelper.getPatternMap()[name] ?: ""
                    // The pattern head is everything before the first '#'
                    val patternFront = (if (patternStr.isNotEmpty()) patternStr.substring(
                        0, patternStr.indexOf("#", INDEX_ZERO)
                    ) else patternStr)
                    LogKit.d("getPattern PatternHead: $patternFront")
                    // Head commands are sent only when PatternHead produces at least one.
                    val list = PatternHead(patternFront).createCommands(commandList)
                    if (list.isNotEmpty()) {
                        ToyCommandHelper.sendCommandList(list)
                    }
                    commandList
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Each emitted list replaces the adapter's whole list through setList.
        patternStoreViewModel.patterns.observe(this@MinePatternFragment) {
            systemPatternAdapter.setList(it)
        }
    }


    companion object {
        private const val INDEX_ZERO = 0
    }
}
