/*
 * Holds the home screen's Orbit state and side-effect container and exposes intents that load
 * articles, platforms and analysis. The model registers itself with the event bus when created and
 * unregisters when cleared, so a logout event can reset the whole state in between. It also builds
 * chart pages from the analysis stored in the state. It supplies the text helpers the achievement
 * conversion relies on: defaultAchievements for logged-out users without records and
 * formatAchievement for recorded items.
 */
package com.landenex.home.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.allania.landenex.utils.PlatformHelper
import com.landenex.home.R
import com.cylalia.buzzee.common.achievement.AchievementRepository
import com.cylalia.buzzee.common.achievement.AchievementType
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.collectWhenStarted
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.register
import com.cylalia.buzzee.common.ktx.unregister
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.netScopeFlowNel
import com.cylalia.buzzee.wear_data.achievement.AchievementBean
import com.cylalia.buzzee.wear_data.user.event.LoginEvent
import kotlinx.coroutines.flow.callbackFlow
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class HomeViewModel(private val repository: AchievementRepository) : ViewModel(), ContainerHost<HomeState, HomeSideEffect> {
    /**
     * Starts from an empty HomeState, the same value onLogout restores.
     */
    override val container: Container<HomeState, HomeSideEffect> = container(HomeState())

    init {
        register(this)
    }

    fun getArticles(fromPage: Int) = intent {
        // Each articles value the flow emits is passed to handleArticles together with fromPage.
        callbackFlow { articlesNetScopeFlow(this@HomeViewModel, RequestMethod.GET, "/api-cam101/cam/article/articles") }
            .collect { articles -> handleArticles(articles, fromPage) }
    }

    /**
     * Explicit this is the intent's syntax receiver, so this calls an initPlatform defined for
     * that receiver, not this member recursively. The same holds for the two intents below.
     */
    fun initPlatform() = intent { this.initPlatform() }

    fun getAnalysis() = intent { this.getAnalysis() }

    fun noAnalysis() = intent { this.noAnalysis() }

    /** One chart page per platform of the analysis (its fans and tips series) and the platform names as tab labels. */
    fun prepareData(state: HomeState): Pair<List<Fragment>, List<String>> {
        val analysis = state.analysisBean ?: return emptyList<Fragment>() to emptyList()
        // Labels are the distinct platform names from fans, then tips, in first-seen order. For
        // example, fans [A, B] and tips [B, C] give [A, B, C], and page C gets empty fans data.
        val platforms = (analysis.fans.orEmpty().map { it.pf } + analysis.tips.orEmpty().map { it.pf }).distinct()
        val pages = platforms.map { pf ->
            LiveChartDataFragment.newInstance(LiveChartsData(pf,
                analysis.fans.orEmpty().firstOrNull { it.pf == pf }?.fansData.orEmpty(),
                analysis.tips.orEmpty().firstOrNull { it.pf == pf }?.tipsList.orEmpty(), 0))
        }
        // Pages and labels share one order, so index i of each belongs to the same platform.
        return pages to platforms
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the register call in init, so the bus no longer delivers events to a cleared
        // model.
        unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(e: LoginEvent.LogoutEvent) = intent {
        // Replaces the state wholesale, dropping achievements, analysis and everything else loaded
        // so far.
        reduce { HomeState() }
    }

    /**
     * Empty when no toy is connected, which makes defaultAchievements leave the toy entry null.
     */
    private fun getToyName() = Toy.getConnectedToyMap().values.joinToString(",") { it.name }

    private fun getPlatformName() = PlatformHelper.getPlatformList().joinToString(",") { it.platformName }

    /**
     * The login entry is always present. The toy and platform entries are null when their names
     * are empty, so callers filter the nulls.
     */
    internal fun defaultAchievements(): MutableList<AchievementBean?> {
        return mutableListOf(
            AchievementBean(
                achieveDesc = "You have logged in your Acme account.",
                achieveTime = ""
            ),
            if (getToyName().isNotEmpty()) {
                AchievementBean(
                    achieveDesc = "You have connected your Acme toy ${getToyName()}",
                    achieveTime = ""
                )
            } else null,
            if (getPlatformName().isNotEmpty()) {
                AchievementBean(
                    achieveDesc = "You have logged into ${getPlatformName()}",
                    achieveTime = ""
                )
            } else null
        )
    }

    internal fun formatAchievement(achievementBean: AchievementBean): String {
        // Truncates the shown value to a whole number, so "7200.9" gives 7200. Time types show
        // value / 3600 with integer division, so 5399 shows 1.
        val value = achievementBean.showValue?.toDouble()?.toInt() ?: 0
        return when (achievementBean.type) {
            AchievementType.TOTAL_LIVE_TIME.type -> {
                getApplication().getString(
                    R.string.achievement_total_time,
                    achievementBean.pf,
                    value / 3600
                )
            }
            AchievementType.SINGLE_LIVE_TIME.type -> {
                getApplication().getString(
                    R.string.achievement_single_time,
                    value / 3600
                )
            }
            AchievementType.SINGLE_EARN.type -> {
                getApplication().getString(
                    R.string.achievement_single_earn,
                    value,
                    achievementBean.pf
                )
            }
            // Record entries use the same text and arguments as single earn entries.
            AchievementType.SINGLE_EARN_RECORD.type -> {
                getApplication().getString(
                    R.string.achievement_single_earn,
                    value,
                    achievementBean.pf
                )
            }
            AchievementType.TOTAL_EARN.type -> {
                getApplication().getString(
                    R.string.achievement_total_earn,
                    value,
                    achievementBean.pf
                )
            }
            else -> {
                ""
            }
        }
    }

    companion object
}
