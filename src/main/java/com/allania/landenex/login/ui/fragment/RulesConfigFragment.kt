/*
 * Lets the user review, validate and save one platform's rules across two tabs, basic levels and
 * special commands. initView reads the platform and action type, initData asks the presenter for
 * the config, and onRulesLoaded fills the shared caches through the presenter, records a baseline
 * JSON snapshot in siteThree/siteFour, and builds the two child pages. refreshRuleState runs on
 * every RuleChangeEvent, on later resumes and after a save. It re-validates, writes the current
 * snapshot to siteOne/siteTwo and compares the two snapshots, which drives the save button and the
 * exit confirmation. Leaving goes through a CloseEvent emitted on SharedFlowBus.
 */
package com.allania.landenex.login.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.allania.landenex.login.R
import com.allania.landenex.login.bean.RuleChangeEvent
import com.allania.landenex.login.databinding.FragmentRulesConfigBinding
import com.allania.landenex.login.ui.activity.*
import com.allania.landenex.login.ui.presenter.RulesConfigPresenter
import com.allania.landenex.login.ui.view.IRulesConfigView
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.bean.CommandType
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.event.ClickAction
import com.cylalia.buzzee.common.event.CloseEvent
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.getTopActivity
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.ktx.getPlatformKeyword
import com.cylalia.buzzee.common.ktx.showConfirmDialog
import com.cylalia.buzzee.common.ktx.launchAndCollectIn
import com.cylalia.buzzee.common.ktx.onClick
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.rules as panelRules
import com.cylalia.buzzee.common.ktx.levelCache
import com.cylalia.buzzee.common.ktx.commandCache
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.ui.mvp.MVPBaseFragment
import com.cylalia.buzzee.wear_data.config.AppConstant
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@Route(path = "/login/fragment/RulesConfigFragment")
class RulesConfigFragment : MVPBaseFragment<FragmentRulesConfigBinding, RulesConfigPresenter>(),
    IRulesConfigView {

    /**
     * Index of the selected tab: updateErrorMsg uses it to pick which error to report first, and
     * the tab mediator uses it to style the custom tab views when they are built.
     */
    private var currentTabPosition = 0 // 当前选中的 Tab
    private val highlightColor = Color.parseColor("#ff678f") // 高亮颜色
    private val defaultTextColor = Color.parseColor("#FFFFFF") // 默认颜色
    private val selectedTextSize = 14 // 选中字体大小（sp）
    private val unselectedTextSize = 14 // 未选中字体大小（sp）

    /**
     * Lets onPageSelected skip tracking for the first callback and report only later switches.
     */
    private var pageChangeCount = 0//记录页面切换次数，初始化进来默认切换了一次

    /**
     * An empty string means saving is allowed; a non-empty value is shown in errorText and toasted
     * when save is tapped.
     */
    private var errorMsg = "" // 错误信息
    /**
     * Overwritten in initView by getActionType(). Value 2 shows the save button, and value 1 turns
     * on page-switch tracking.
     */
    private var actionType = 2
    private var platform = "" // 平台信息
    /**
     * Together with the next flag, filled by the presenter in refreshRuleState; both must be true
     * for save to be enabled and for the editing tips to be hidden.
     */
    private var isAllBasicLevelValid: Boolean = true
    private var isAllSpecialCommandValid: Boolean = true
    /**
     * The first onResume is skipped because onRulesLoaded runs the first refresh after the caches
     * are filled; each later resume refreshes.
     */
    private var isFirstResume = true

    /**
     * Written only by refreshRuleState; decides whether the back button asks for confirmation
     * before closing.
     */
    private var hasUnsavedEdits: Boolean = false

    companion object {}

    /**
     * Starts the config load and subscribes to RuleChangeEvent for this fragment's lifecycle, so
     * every rule change re-validates and recomputes the edit state.
     */
    override fun initData(savedInstanceState: Bundle?) {

        presenter.getConfig()

        SharedFlowBus
            .observeEvent(RuleChangeEvent::class.java)
            .observe(this) { ruleChange: RuleChangeEvent ->
                LogKit.d("observeOn ${RuleChangeEvent::class.simpleName}: ${ruleChange.toJson()}")
                refreshRuleState()
            }

    }

    /**
     * Returns without building any tabs if platform was not set by initView. The cache setup runs
     * in a coroutine while the pages below are built straight away, so the pages can exist before
     * initRulesMap has finished.
     */
    override fun onRulesLoaded(rules: List<RuleData>) {
        LogKit.d("onDefaultAutoSave Rules: ${rules.listToJson()}")
        if (platform.isNullOrEmpty()) {
            return
        }
        lifecycleScope.launch {
            async {
                presenter.initRulesMap(platform, rules)
            }.await() // 等待结果返回
            /** 获取成功后 其他逻辑任务执行 */
            RulesConfigPresenter.siteThree = levelCache.values.toJson()
            RulesConfigPresenter.siteFour = commandCache.values.toJson()
            RulesConfigPresenter.siteThree = levelCache.values.toJson()
            RulesConfigPresenter.siteFour = commandCache.values.toJson()
            refreshRuleState()
        }

        // The order must match the fragments list, because the adapter takes its page count from
        // this array and the mediator titles page N with entry N.
        val fixedTitles = arrayOf(
            getString(R.string.rules_basics_levels),
            getString(R.string.rules_special_commands)
        )

        // Both pages get the same arguments: the platform, the action type, and a fresh ArrayList
        // copy of panelRules, which putParcelableArrayList requires.
        val fragments = mutableListOf<Fragment>().apply {
            add(BasicLevelFragment().apply {
                arguments = Bundle().apply {
                    putString("extras_platform", platform)
                    putParcelableArrayList("rules_data", ArrayList(panelRules))
                    putInt("action_type", actionType)
                }
            })
            add(SpecialCommandFragment().apply {
                arguments = Bundle().apply {
                    putString("extras_platform", platform)
                    putParcelableArrayList("rules_data", ArrayList(panelRules))
                    putInt("action_type", actionType)
                }
            })
        }

        binding.apply {

            viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            viewPager.adapter = RulesTabAdapter(
                fragments,
                fixedTitles,
                childFragmentManager,
                lifecycle
            )

            viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {

                    // Example: attach selects page 0 while the count is 0, so nothing is tracked;
                    // a later switch to page 1 finds a count of 1 and sends
                    // STREAMING_MORE_RULES_SPECIAL.
                    if (actionType == 1 && pageChangeCount != 0) {//在直播中默认不进行事件上报，切换才上报
                        if (position == 0) {
                            TrackerManager.trackEvent(
                                TrackEvent.STREAMING_MORE_RULES_BASIC)
                        } else if (position == 1) {
                            TrackerManager.trackEvent(TrackEvent.STREAMING_MORE_RULES_SPECIAL)
                        }
                    }
                    pageChangeCount++

                    // 遍历所有 Tab，动态更新 TextView 样式
                    for (i in 0 until tabLayout.tabCount) {
                        tabLayout.getTabAt(i)?.let { tab ->
                            (tab.customView as TextView?)?.apply {
                                if (tab.position == position) {
                                    textSize = selectedTextSize.toFloat()
                                    typeface = Typeface.DEFAULT_BOLD
                                } else {
                                    textSize = unselectedTextSize.toFloat()
                                    typeface = Typeface.DEFAULT
                                }
                            }
                        }
                    }

                }
            })

            // 绑定 TabLayout 和 ViewPager2
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = fixedTitles[position]// Tab的标签标题

                // 设置 tab 的 customView
                tab.customView = AppCompatTextView(requireContext()).apply {
                    text = fixedTitles[position]
                    textSize =
                        if (position == currentTabPosition) selectedTextSize.toFloat() else unselectedTextSize.toFloat()
                    typeface =
                        if (position == currentTabPosition) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    setTextColor(if (position == currentTabPosition) highlightColor else defaultTextColor)
                    gravity = Gravity.CENTER
                }

            }.attach()

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {

                    // Updated before updateErrorMsg so the error priority follows the tab now
                    // shown.
                    currentTabPosition = tab.position
                    updateErrorMsg()

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })

        }

    }


    override fun createBinding(): FragmentRulesConfigBinding =
        FragmentRulesConfigBinding.inflate(layoutInflater)


    /**
     * Lifecycle:
     * Fragment被pause时，记录当前规则的 JSON
     */
    override fun onPause() {
        super.onPause()
        RulesConfigPresenter.siteOne = levelCache.values.toJson()
        RulesConfigPresenter.siteTwo = commandCache.values.toJson()
    }

    /**
     * Lifecycle:
     * Fragment resume时，更新状态
     */
    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
        } else {
            refreshRuleState()
        }
    }

    /**
     * Requires the "extras_platform" argument; the !! throws if it is absent. Platform must be set
     * here before onRulesLoaded can build the pages.
     */
    override fun initView() {
        platform = arguments?.getString("extras_platform")!!
        actionType = getActionType()

        binding.apply {

            ivNavBack.setImageResource(R.mipmap.icon_nav_back)
            titleText.text = getString(R.string.settings_title_platformrules, getPlatformKeyword(platform))
            viewPager.isUserInputEnabled = false

            // The CloseEvent is the same either way; unsaved edits only add a confirmation dialog
            // in front of it.
            ivNavBack.onClick {

                if (hasUnsavedEdits) {
                    showConfirmDialog(
                        context = requireContext(),
                        content = getString(R.string.rules_popup_exit_without_saving),
                        cancelText = getString(R.string.common_cancel),
                        confirmText = getString(R.string.common_confirm),
                        onConfirm = {
                            CloseEvent(actionType, ClickAction.BACK).emitToBus()
                        },
                    )
                } else {
                    CloseEvent(actionType, ClickAction.BACK).emitToBus()
                }
            }

            ivNavClose.onClick {
                showConfirmDialog(
                    requireContext(),
                    getString(R.string.failed_save_rules, getPlatformKeyword(platform)),
                    getString(R.string.setting_got_it),
                )
                CloseEvent(actionType, ClickAction.CLOSE).emitToBus()
            }

            // Save is refused with a toast while errorMsg is set. Otherwise the flow shows loading
            // when it starts and is collected while the fragment is at least CREATED.
            tvSave.onClick {
                if (errorMsg.isNotEmpty()) {
                    ToastUtils.showToast(errorMsg)
                    return@onClick
                } else {
                    presenter.saveConfig(platform, levelCache, commandCache)
                        .onStart { showLoading() }
                        .launchAndCollectIn(this@RulesConfigFragment, Lifecycle.State.CREATED) { either ->
                            hideLoading()
                            either.onRight {
                                ToastUtils.showToast(getString(R.string.rules_changed_successfully))
                                // On success the baseline is moved to the current caches, so the
                                // next refresh sees no edits and greys the save button.
                                RulesConfigPresenter.siteThree = levelCache.values.toJson()
                                RulesConfigPresenter.siteFour = commandCache.values.toJson()
                                refreshRuleState()
                            }.onLeft {
                                showConfirmDialog(
                                    requireContext(),
                                    getString(R.string.failed_save_rules, getPlatformKeyword(platform)),
                                    getString(R.string.setting_got_it),
                                )
                            }
                        }
                }
            }

            tvTipsClose.onClick {
                llRulesEditingTips.gone()
                AppConstant.IS_SHOW_RULES_EDIT_TIPS = false
            }

            // With action type 2 the close icon is INVISIBLE, keeping its space, and save is
            // shown. Any other value removes the close icon and hides save while keeping its
            // space.
            ivNavClose.visibility = if (actionType == 2) View.INVISIBLE else View.GONE
            tvSave.visibility = if (actionType == 2) View.VISIBLE else View.INVISIBLE
            viewPager.isUserInputEnabled = false
        }
    }


    override fun createPresenter() = RulesConfigPresenter()


    /**
     * Example: just after loading, siteThree equals siteOne, so there are no edits and the button
     * gets the translucent colour and stops being clickable. After an edit the JSON differs, and
     * if both flags are true it turns white and clickable.
     */
    fun refreshRuleState() {
        // The flags are computed before updateErrorMsg, which reads them to decide whether the
        // editing tips are shown.
        isAllBasicLevelValid = presenter.updateRulesMap(platform)
        isAllSpecialCommandValid = presenter.updateSpecialRulesMap(platform)
        LogKit.d("refreshRuleState isAllBasicLevelValid: $isAllBasicLevelValid, isAllSpecialCommandValid: $isAllSpecialCommandValid")
        updateErrorMsg()

        RulesConfigPresenter.siteOne = levelCache.values.toJson()
        RulesConfigPresenter.siteTwo = commandCache.values.toJson()
        val isRulesHasEdit = RulesConfigPresenter.siteThree != RulesConfigPresenter.siteOne ||
            RulesConfigPresenter.siteFour != RulesConfigPresenter.siteTwo

        LogKit.d("updateRulesMap  isRulesHasEdit: $isRulesHasEdit")
        hasUnsavedEdits = isRulesHasEdit
        val updateRules =
            isRulesHasEdit && isAllBasicLevelValid && isAllSpecialCommandValid
        binding.tvSave.setTextColor(Color.parseColor(if (updateRules) "#FFFFFF" else "#50FFFFFF"))
        binding.tvSave.isClickable = updateRules
    }


    /**
     * A level time that is empty or not a number counts as 0 and fails. Disabled special commands
     * are not checked at all. A time failure wins on either tab; otherwise the visible tab's own
     * error comes first. Example: with tips and tokens both invalid, tab 0 shows
     * basic_levels_error and tab 1 shows special_commands_error.
     */
    fun updateErrorMsg() {
        val isBasicTimeValid = levelCache.values.all { (it.time.toIntOrNull() ?: 0) > 0 }
        val isBasicTipValid = levelCache.values.all { it.isTipEndValid && it.isTipBeginValid }
        // 仅这些类型的特殊指令需要有效的时长
        val isSpecialTimeValid = commandCache.values.toMutableList().filter { it.enable }.all {
            val type = it.obj.type
            if (type == CommandType.EARTHQUAKE.type || type == CommandType.FIREWORKS.type ||
                type == CommandType.WAVE.type || type == CommandType.PULSE.type
            ) {
                (it.obj.time?.toIntOrNull() ?: 0) > 0
            } else {
                true
            }
        }
        val isSpecialTokensValid = commandCache.values.toMutableList().filter { it.enable }.all {
            it.obj.isTokensValid
        }

        errorMsg = if (currentTabPosition == 0) {
            if (isSpecialTimeValid && isBasicTimeValid) {
                if (!isBasicTipValid) {
                    getString(R.string.basic_levels_error)
                } else if (!isSpecialTokensValid) {
                    getString(R.string.special_commands_error)
                } else {
                    ""
                }
            } else {
                getString(R.string.edit_special_command_time_error_tip)
            }
        } else {
            if (isSpecialTimeValid && isBasicTimeValid) {
                if (!isSpecialTokensValid) {
                    getString(R.string.special_commands_error)
                } else if (!isBasicTipValid) {
                    getString(R.string.basic_levels_error)
                } else {
                    ""
                }
            } else {
                getString(R.string.edit_special_command_time_error_tip)
            }
        }
        LogKit.d("updateErrorMsg refreshRuleState isSpecialTokensValid: $isSpecialTokensValid, isSpecialTimeValid: $isSpecialTimeValid")
        binding.errorText.text = errorMsg
        // Depends only on the presenter's two flags, not on errorMsg.
        binding.llRulesEditingTips.isVisible =
            !(isAllBasicLevelValid && isAllSpecialCommandValid)

    }

    // 在当前 Activity 的生命周期作用域中发送关闭事件
    private fun CloseEvent.emitToBus() {
        // Nothing is emitted if the current activity is not an AppCompatActivity.
        val activity = currentActivity() as? AppCompatActivity
        activity?.lifecycleScope?.launch {
            SharedFlowBus.getEventFlow(CloseEvent::class.java).emit(this@emitToBus)
        }
    }

}
