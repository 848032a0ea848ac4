/*
 * Drives the home screen: each resume asks the activity-scoped home view model for articles and
 * platform info and, when logged in, for achievements and analysis. Achievement state from a
 * fragment-scoped view model is forwarded into the home view model, and the home state drives the
 * screen. Each home state refills the tutorial grid, rebuilds the chart pager and its platform
 * tabs, and switches the quick-stream card between streaming, login and add-platform modes. Click
 * handlers write their extras into appCacheData before navigating.
 */
package com.landenex.home.ui.home

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.allania.landenex.event.PlatformActionFromPage
import com.allania.landenex.event.WebEvent
import com.allania.landenex.livestream.StreamParameters
import com.allania.landenex.login.adpter.DispatchListener
import com.landenex.home.R
import com.landenex.home.databinding.FragmentHomeBinding
import com.cylalia.buzzee.common.achievement.AchievementViewModel
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.bindWithViewPager
import com.cylalia.buzzee.common.ktx.createChartAdapter
import com.cylalia.buzzee.common.ktx.dateTimeFormat
import com.cylalia.buzzee.common.ktx.getPlatformIconRes
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.setOnClick
import com.cylalia.buzzee.common.ktx.setRecyclerPadding
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.navgation.AppNavigation
import com.cylalia.buzzee.common.navgation.navigate
import com.cylalia.buzzee.common.ui.mvi.BaseMviFragment
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe
import java.util.Date

// Converts a dp value to pixels using the system display density
private val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

@Route(path = "/home/HomeFragment")
class HomeFragment : BaseMviFragment<FragmentHomeBinding>() {

    companion object

    // Scoped to the activity, so it is shared with other activity-scoped requests in the same
    // activity, while the achievement view model belongs to this fragment alone.
    private val homeViewModel: HomeViewModel by activityViewModel()
    private val achievementViewModel: AchievementViewModel by viewModel()
    val moduleTutorialAdapter by lazy { ModuleTutorialAdapter() }
    // Only touched by the logout side effect, which leaves it empty.
    private val sideEffectList = ArrayList<HomeSideEffect>()
    // Same list instance the tutorial adapter receives; it is refilled in place only when a state
    // carries a non-empty tutorial list, so an empty list keeps the previous items on screen.
    private val moduleList = ArrayList<TutorialData>()
    // Taken from the latest state's userInfo.lastPlatform and handed on by the quick-stream click;
    // it stays null when no last platform is set.
    private var selectedPlatform: PlatformInfo? = null
    // Used by each tab's ColorStateList: the selected state gets this color, every other state the
    // unselected one.
    private val selectedTabColor = android.graphics.Color.parseColor("#FF2D89")
    private val unselectedTabColor = android.graphics.Color.parseColor("#FFFFFF")
    private val tabTextSize = 14f

    override fun initData(bundle: Bundle?) {
    }

    // Requests are issued on every resume rather than once in initData, so the data is fetched
    // again each time the screen comes back.
    override fun onResume() {
        super.onResume()
        homeViewModel.getArticles(1)
        homeViewModel.initPlatform()
        // Logged-out users get no achievement or analysis request; the tab strip is hidden and
        // noAnalysis is called instead.
        if (isLoggedIn()) {
            binding.tvTitleDataBriefing.show()
            achievementViewModel.fetchAchievementList()
            homeViewModel.getAnalysis()
        } else {
            binding.tvTitleDataBriefing.show()
            binding.tabPlatformData.hide()
            homeViewModel.noAnalysis()
        }
    }

    override fun initView() {
        // With isolateViewTypes off, the wrapped adapter's own view type numbers come through
        // unchanged, which the span lookup below relies on when it compares against 6.
        val adapter = ConcatAdapter(
            ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .build(), moduleTutorialAdapter
        )
        // Two-column vertical grid with its own vertical scrolling turned off.
        val layoutManager = object : GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        with(binding.rvMainContent) {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }

        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 6 takes one of the two spans and every other type takes both; for
                // types [6, 6, 3] the first two items share a row and the third fills a row alone.
                return if (adapter.getItemViewType(position) == 6) {
                    1
                } else {
                    2
                }
            }
        }

        // Values go through the dp extension, so at density 2.0 the 8dp sides become 16px.
        binding.rvMainContent.setRecyclerPadding(8.dp, 0.dp, 8.dp, 8.dp)

        // Registers the shared list once; the state observer later refills this same instance and
        // passes it again.
        moduleTutorialAdapter.setList(moduleList)
        moduleTutorialAdapter.setOnItemClickListener(DispatchListener(this, 11))

        binding.llQuickStream.setOnClick {
            // The live icon is shown only in the logged-in branch of the state observer, so its
            // visibility decides here between starting a stream and opening the web login page for
            // the selected platform.
            if (binding.ivLive.isVisible) {
                TrackerManager.trackEvent(TrackEvent.HOME_QUICK_STREAM_CLICK)
                // Both platform keys carry the same selectedPlatform, which can be null.
                appCacheData.set(
                    "extras_quick_stream_platform_data" to selectedPlatform,
                    "extras_platform_data" to selectedPlatform,
                    "action_type" to WebEvent.LIVE_NEXT,
                    "extras_screen_rotation" to StreamParameters.rotation
                )
                navigate(AppNavigation.LiveStreamNext)
            } else {
                appCacheData.setOnce(
                    "extras_platform_data" to selectedPlatform,
                    "event_type" to WebEvent.TO_LOGIN
                )
                navigateTo(path = "/platform/ui/activity/WebMainActivity")
            }
        }

        binding.flAddPlatform.setOnClick {
            // Adding a platform needs a login; otherwise the user is sent to the login screen
            // first.
            if (isLoggedIn()) {
                TrackerManager.trackEvent(TrackEvent.HOME_ADD_PLATFORM_CLICK)
                appCacheData.set("from_page" to PlatformActionFromPage.Home())
                navigateTo(path = "/platform/ui/dialog/SearchPlatformActivity")
            } else {
                navigateTo(path = "/login/activity/LoginActivity")
            }
        }

        binding.tabPlatformData.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The label comes from the custom TextView set in bindWithViewPager; without one,
                // toString on the null text yields the string "null".
                val name = (tab.customView as? TextView)?.text.toString()
                homeViewModel.doOnTabSelected(site = name, position = tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Each achievement state is passed into the home view model rather than rendered here.
        achievementViewModel.observe(
            this,
            state = {
                homeViewModel.convertAchievementList(
                    it.achievementRecordList,
                    it.achievingList
                )
            }
        )
        homeViewModel.observe(
            this,
            state = {
                if (it.tutorialDatas.isNotEmpty()) {
                    moduleList.clear()
                    moduleList.addAll(it.tutorialDatas)
                    moduleTutorialAdapter.setList(moduleList)
                }
                val (chartFragments, tabs) = homeViewModel.prepareData(it)
                binding.apply {
                    if (chartFragments.isNotEmpty()) {
                        tvTitleDataBriefing.show()
                        // Old tabs are removed before the new adapter is set so the strip is
                        // rebuilt from empty; when prepareData returns no chart fragments, the
                        // pager and tabs keep what they showed before.
                        tabPlatformData.removeAllTabs()
                        liveChartViewPager.apply {
                            isSaveEnabled = true
                            // Keeps as many pages alive on each side as there are tabs; with 3
                            // tabs, all 3 chart pages stay created while swiping.
                            offscreenPageLimit = tabs.size
                            this.adapter = this@HomeFragment.createChartAdapter(*chartFragments.toTypedArray())
                        }
                        // If any tab name is "undefine" the whole strip is hidden, though the
                        // pager still gets its charts.
                        tabPlatformData.isVisible = !tabs.contains("undefine")
                        tabPlatformData.bindWithViewPager(liveChartViewPager, true) { tab, position ->
                            val colorStateList = ColorStateList(
                                arrayOf(
                                    intArrayOf(android.R.attr.state_selected),
                                    intArrayOf()
                                ),
                                intArrayOf(selectedTabColor, unselectedTabColor)
                            )
                            // tabs needs an entry for every pager position, since the label is
                            // looked up by position.
                            tab.customView = TextView(requireContext()).apply {
                                text = tabs[position]
                                textSize = tabTextSize
                                setTextColor(colorStateList)
                                setPadding(5.dp, 0, 5.dp, 0)
                                gravity = Gravity.CENTER
                                paint.isFakeBoldText = true
                            }
                        }
                    }
                }

                binding.apply {
                    // An empty name is passed when there is no last platform; a result of -1 skips
                    // setImageResource below, leaving the previous image.
                    val platformRes = getPlatformIconRes(it.userInfo.lastPlatform?.platformName ?: "")
                    this@HomeFragment.selectedPlatform = it.userInfo.lastPlatform
                    // Three modes: logged in shows the account and live icon, logged out with a
                    // platform shows an underlined login link, and no platform at all shows the
                    // add-platform button.
                    if (it.userInfo.hasLogin) {
                        llQuickStream.show()
                        ivLive.show()
                        flAddPlatform.hide()
                        val account = selectedPlatform?.account.orEmpty()
                        tvUsername.text = account
                        // Clearing all paint flags removes the underline set in the logged-out
                        // mode.
                        tvUsername.paint.flags = 0
                        if (platformRes != -1) {
                            ivPlatform.setImageResource(platformRes)
                        }
                        tvPlatformTitle.text = getString(R.string.quick_stream)
                    } else {
                        if (selectedPlatform != null) {
                            llQuickStream.show()
                            ivLive.hide()
                            flAddPlatform.hide()
                            tvUsername.text = getString(R.string.common_login)
                            tvUsername.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                            if (platformRes != -1) {
                                ivPlatform.setImageResource(platformRes)
                            }
                            tvPlatformTitle.text = getString(R.string.quick_stream)
                        } else {
                            ///addplatform
                            llQuickStream.hide()
                            ivLive.hide()
                            flAddPlatform.show()
                            tvPlatformTitle.text = getString(R.string.my_platforms)
                        }
                    }
                    // Last live time shows only when logged in with a platform.
                    tvLastLiveTime.visibility =
                        if (selectedPlatform != null && it.userInfo.hasLogin) View.VISIBLE else View.GONE
                    // The text changes only for a positive timestamp that formats to non-empty
                    // text; a liveServerTime of 0 or null leaves the earlier text in place.
                    if ((selectedPlatform?.liveServerTime ?: 0L) > 0) {
                        val date = Date(selectedPlatform?.liveServerTime ?: 0L)
                        // A formatter exception becomes an empty string, which then skips the text
                        // update.
                        val formatDate = runCatching { dateTimeFormat.format(date) ?: "" }.getOrDefault("")
                        if (formatDate.isNotEmpty()) {
                            val lastLiveTimeString = getString(R.string.last_stream, formatDate)
                            tvLastLiveTime.text = lastLiveTimeString
                        }
                    }
                }
            },
            sideEffect = {
                when (it) {
                    // Any other side effect is ignored here.
                    HomeSideEffect.OnLogout -> {
                        sideEffectList.clear()
                        sideEffectList.addAll(ArrayList())
                    }

                    else -> {}
                }
            }
        )
    }
}
