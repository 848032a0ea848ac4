/*
 * Shows a platform's basic levels in a list and lets the user add new ones, keeping four copies in
 * step: the `levels` list, the adapter, the data of the matching BasicLevel and the shared
 * levelCache. initView reads the platform and rule list from the arguments, sets the mode and
 * fills the list from levelCache. The add button builds a level from the last one, rewrites all
 * four copies and then opens the editor at the new position. basicLevelAdapter is lateinit and is
 * set in initView, so initView must run before the add button or onResume touch it.
 */
package com.allania.landenex.login.ui.fragment

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.allania.landenex.login.R
import com.allania.landenex.login.adpter.BasicLevelAdapter
import com.allania.landenex.login.adpter.DispatchListener
import com.allania.landenex.login.databinding.FragmentBasicLevelBinding
import com.allania.landenex.login.ui.activity.EditBasicLevelActivity
import com.allania.landenex.login.ui.activity.flAddNewLevel
import com.allania.landenex.login.ui.presenter.RulesConfigPresenter
import com.allania.landenex.login.ui.view.IRulesConfigView
import com.allania.landenex.login.utils.AutoSaveHelper
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.bean.BasicLevel
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.ktx.formatLevelName
import com.cylalia.buzzee.common.ktx.levelCache
import com.cylalia.buzzee.common.ktx.loadDefaultConfigRules
import com.cylalia.buzzee.common.ktx.setClickListener
import com.cylalia.buzzee.common.ktx.showOkDialog
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.ui.mvp.MVPBaseFragment

class BasicLevelFragment : MVPBaseFragment<FragmentBasicLevelBinding, RulesConfigPresenter>(), IRulesConfigView {

    companion object {}

    lateinit var basicLevelAdapter: BasicLevelAdapter

    private var basicLevel: BasicLevel? = null

    /**
     * Replaced by actionType in initView; the add button is visible only when this equals 2.
     */
    private var mode = 2

    private val levels = ArrayList<BasicLevelData>()

    private var rulesData: List<RuleData> = ArrayList()

    private var platform = ""

    override fun initData(bundle: Bundle?) {
    }

    override fun createBinding(): FragmentBasicLevelBinding {
        return FragmentBasicLevelBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        binding.flAddNewLevel.setClickListener {
            // At 15 or more levels a dialog is shown and nothing is added.
            if (basicLevelAdapter.data.size >= 15) {
                showOkDialog(requireContext(), getString(R.string.basicLevel_levelLimit))
                return@setClickListener
            }

            // createBasicLevel gets null when the list is empty, otherwise the current last level.
            val lastLevelData = if (basicLevelAdapter.data.isEmpty()) null else basicLevelAdapter.data.last()
            val newLevelData = AutoSaveHelper.createBasicLevel(lastLevelData)
            LogKit.d("New BasicLevelData: %s", newLevelData.toJson())
            levels.add(newLevelData)
            // Taken after the add, so index last - 1 is the new level.
            val last = levels.size

            val infinity = getString(R.string.rules_infinity)
            // Only the last level may keep an open-ended upper bound
            levels.mapIndexed { index, data ->
                if (index != last - 1 && data.tipEnd == infinity) {
                    // E.g. with two old levels plus the new one, last is 3; a level at index 0 or
                    // 1 whose tipEnd equals the infinity string gets an empty tipEnd, and index 2
                    // keeps its own.
                    data.tipEnd = ""
                }
                // Returns the same objects it changed, so the mapped list holds the original
                // items.
                data
            }.toMutableList().apply {
                // This is safe only because `this` is a separate list from levels, so it still has
                // every item after the clear.
                levels.clear()
                levels.addAll(this)
                basicLevelAdapter.setList(levels)

                // basicLevel is null when findBasicLevel matched nothing; then only the list, the
                // adapter and the cache change.
                basicLevel?.data?.clear()
                basicLevel?.data?.addAll(levels)

                // Keys are rebuilt from list positions through formatLevelName, so a level's cache
                // name follows its index.
                levelCache.clear()
                levelCache.putAll(
                    levels.mapIndexed { index, it ->
                        formatLevelName(index) to it
                    }.toMap()
                )
            }

            // size - 1 is the position of the level just added.
            EditBasicLevelActivity.openEditor(
                basicLevelAdapter.data.size - 1,
                levels
            )
        }

        basicLevelAdapter.setOnItemChildClickListener(DispatchListener(this@BasicLevelFragment, 2))
    }

    override fun initView() {
        loadDefaultConfigRules()

        platform = arguments?.getString("extras_platform").orEmpty()
        // The rules_data argument must be present, because a missing value fails this cast to a
        // non-null List.
        rulesData = arguments?.getSerializable("rules_data") as List<RuleData>
        mode = actionType
        basicLevel = AutoSaveHelper.findBasicLevel(platform, rulesData)

        basicLevelAdapter = BasicLevelAdapter()
        binding.basicLevelList.adapter = basicLevelAdapter
        binding.flAddNewLevel.isVisible = mode == 2

        // The list starts from levelCache, not from basicLevel's data.
        levels.clear()
        levels.addAll(levelCache.values)
        basicLevelAdapter.setList(levels)
    }

    override fun createPresenter(): RulesConfigPresenter {
        return RulesConfigPresenter()
    }

    override fun onResume() {
        super.onResume()
        // An empty cache leaves the list as it is.
        if (levelCache.isNotEmpty()) {
            refresh()
        }
    }

    fun refresh() {
        // The presenter is told about the platform before the list is refilled from levelCache.
        presenter.updateRulesMap(platform)

        levels.clear()
        levels.addAll(levelCache.values.toMutableList())
        basicLevelAdapter.setList(levels)

    }

    override fun onRulesLoaded(rules: List<RuleData>) {
    }
}
