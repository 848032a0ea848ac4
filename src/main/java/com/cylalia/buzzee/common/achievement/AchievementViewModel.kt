/*
 * Tracks live-stream achievement metrics for the current show and keeps them in step between a
 * local store and the server. The Achievement passed in is one shared instance that every method
 * reads or changes. initAchievement loads or creates the stored record for a platform account and
 * copies it into that instance. dealIncome and dealLivingDuration then raise its counters and
 * write it back through the repository, and saveAllDataToServer uploads four totals and clears it.
 * Separately, achievementList loads the server's lists into the Orbit state and overwrites
 * matching local rows with the server values.
 */
package com.cylalia.buzzee.common.achievement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.component.dxdlog.DXDLog
import com.cylalia.buzzee.common.db.room.manager.achievementId
import com.cylalia.buzzee.common.entity.Achievement
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.collectIn
import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.common.ktx.currentUserEmail
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.ktx.topActivity
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.common.scope.launchIn
import com.cylalia.buzzee.wear_data.achievement.AchievementBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.repeatOnSubscription
import kotlin.reflect.KFunction

/**
 * 成就的ViewModel
 */
internal class AchievementViewModel(
    private val achievement: Achievement,
    private val achievementRepository: AchievementRepository
) : ViewModel(), ContainerHost<AchievementState, Nothing> {

    /**
     * Orbit container starting from a default AchievementState; the Nothing side-effect type means
     * this host only ever publishes state, never side effects.
     */
    override val container: Container<AchievementState, Nothing> = container(AchievementState())

    /**
     * Maps each achievement type key to the matching Int-returning method, as bound references on
     * the AchievementJudgmentManager instance; building the map calls none of them.
     */
    private val judgmentManagerMethodMap: Map<String, KFunction<Int>> = mapOf(
        AchievementType.TOTAL_LIVE_TIME.type to AchievementJudgmentManager.instance::totalLiveDuration,// 总的直播时长
        AchievementType.SINGLE_LIVE_TIME.type to AchievementJudgmentManager.instance::singleLiveDuration,// 单次直播时长
        AchievementType.SINGLE_EARN.type to AchievementJudgmentManager.instance::singleLiveIncome,// 单次直播收益
        AchievementType.SINGLE_EARN_RECORD.type to AchievementJudgmentManager.instance::singleIncomeRecord,// 单次直播收益记录
        AchievementType.TOTAL_EARN.type to AchievementJudgmentManager.instance::totalRevenue,// 总收益
    )

    /**
     * Same intent as achievementList, exposed under a second name.
     */
    fun fetchAchievementList() = achievementList()

    // The live screens' names: registerBleListener starts the show's achievement as initAchievement
    // does, resetPlatformInfo and stopAchievement end it.
    fun registerBleListener(platformInfo: PlatformInfo) = initAchievement(platformInfo)

    /**
     * Resetting the platform and stopping both upload the totals and then clear the shared
     * achievement through saveAllDataToServer.
     */
    fun resetPlatformInfo() = saveAllDataToServer()

    fun stopAchievement() = saveAllDataToServer()

    /**
     * 获取成就列表
     */
    fun achievementList() = intent {
        // A logged-out user gets all lists emptied and a fresh lastTime, and the repository is
        // never asked for anything.
        if (!isLoggedIn()) {
            reduce {
                state.create(
                    saveAchievements = emptyList(),
                    achievements = emptyList(),
                    achievementing = emptyList(),
                    saveAchievementRecords = emptyList(),
                    lastTime = currentTimeMillis()
                )
            }
            return@intent
        }
        // Each emission of the repository flow is collected against the top activity, and
        // repeatOnSubscription holds the reduce until the container has a subscriber.
        achievementRepository.achievementList().collectIn(topActivity()) { either ->
            repeatOnSubscription {
                when (either) {
                    is Either.Left -> {
                        // On failure the server-backed lists are cleared, but the record and
                        // in-progress lists already in state are carried over, so a failed refresh
                        // keeps what was last shown.
                        DXDLog.d("Achievement", "method = achievementList, failed: ${either.value.message}")
                        reduce {
                            state.create(
                                saveAchievements = emptyList(),
                                achievements = emptyList(),
                                saveAchievementRecords = state.achievementRecordList,
                                achievementing = state.achievingList,
                                lastTime = currentTimeMillis()
                            )
                        }
                    }

                    is Either.Right -> {
                        val achievementEntity = either.value

                        // Keeps only finished achievements whose showValue parses to a positive
                        // integer: null yields null and is dropped, a non-numeric string throws
                        // and falls back to 0, so "12" passes while "abc", "0" and "-3" do not; pf
                        // and type are blanked on the copies.
                        val largeSaveAchievementRecords = achievementEntity?.achievementeds?.filter { t ->
                            val showValue = runCatching { t.showValue?.toInt() }.getOrDefault(0)
                            showValue != null && showValue > 0
                        }?.map { t ->
                            t.copy(pf = "", type = "")
                        }?.toMutableList() ?: mutableListOf()

                        // In-progress achievements are all kept, with pf and type blanked the same
                        // way.
                        val largeSaveAchievementingRecords = achievementEntity?.achievementings?.map { t ->
                            t.copy(pf = "", type = "")
                        }?.toMutableList() ?: mutableListOf()

                        DXDLog.a("Achievement", "method = achievementList, success largeSaveAchievements = ${achievementEntity?.achievementeds.listToJson()}")
                        DXDLog.a("Achievement", "method = achievementList, success achievementRecords = ${largeSaveAchievementRecords.listToJson()}")

                        // achievements and saveAchievementRecords get the same filtered list,
                        // while saveAchievements keeps the unfiltered server list.
                        reduce {
                            state.create(
                                saveAchievements = achievementEntity?.achievementeds ?: emptyList(),
                                achievements = largeSaveAchievementRecords,
                                saveAchievementRecords = largeSaveAchievementRecords,
                                achievementing = largeSaveAchievementingRecords,
                                lastTime = currentTimeMillis()
                            )
                        }

                        // 初始化数据库
                        initDbAchievementsFromServer(achievementEntity?.achievementeds ?: emptyList())
                    }
                }
            }
        }
    }

    /**
     *  用服务器记录更新数据库中的成就
     */
    private suspend fun initDbAchievementsFromServer(saveAchievements: List<AchievementBean>) {
        // Every locally stored achievement is checked against the server list; rows with no
        // matching server entry stay as they are.
        val dbAchievementList = achievementRepository.queryAllAchievement()
        // Keyed by (pf, type), so a local row matches only when its site equals a bean's pf; when
        // the server sends several beans for one key, only the first is read below.
        val largeSaveMap = saveAchievements.groupBy { Pair(it.pf, it.type) }
        DXDLog.a("Achievement", "method = initDbAchievementsFromServer, largeSaveMap  = ${largeSaveMap.toJson()}")
        val needUpdateAchievement = mutableListOf<Achievement>()
        for (achievement in dbAchievementList) {
            var hasChange = false
            // 总的直播时长
            largeSaveMap[Pair(achievement.site, AchievementType.TOTAL_LIVE_TIME.type)]?.let {
                // The same lookup-and-assign pattern repeats for each of the five types, each
                // through its own key.
                achievement.totalLiveDuration = it.first().achvValue.toInt()
                hasChange = true
            }

            // 单次直播收益记录
            largeSaveMap[Pair(achievement.site, AchievementType.SINGLE_EARN_RECORD.type)]?.let {
                achievement.singleLiveIncomeRecord = it.first().achvValue.toInt()
                hasChange = true
            }

            // 单次直播收益
            largeSaveMap[Pair(achievement.site, AchievementType.SINGLE_EARN.type)]?.let {
                achievement.singleLiveIncome = it.first().achvValue.toInt()
                hasChange = true
            }

            // 单次直播时长
            largeSaveMap[Pair(achievement.site, AchievementType.SINGLE_LIVE_TIME.type)]?.let {
                achievement.singleLiveDuration = it.first().achvValue.toInt()
                hasChange = true
            }

            // 总的收益
            largeSaveMap[Pair(achievement.site, AchievementType.TOTAL_EARN.type)]?.let {
                // Total revenue takes achvValue as it comes, while the other four values go
                // through toInt.
                achievement.totalRevenue = it.first().achvValue
                hasChange = true
            }

            // Only rows touched by at least one server value are collected, so unmatched rows are
            // not rewritten.
            if (hasChange) {
                needUpdateAchievement.add(achievement)
            }
        }

        // All changed rows are written in one call, and nothing is written when no row matched.
        if (needUpdateAchievement.isNotEmpty()) {
            achievementRepository.saveAchievements(needUpdateAchievement)
        }
    }

    /**
     * 处理收益
     */
    fun dealIncome(tipTokens: Int) {
        viewModelScope.launch {
            // Each tip goes into the per-show, lifetime and displayed totals, and the record is
            // saved on every call; tips of 5 then 3 raise each of them by 8.
            achievement.singleLiveIncome += tipTokens// 单次直播收益
            achievement.totalRevenue += tipTokens// 总的收益
            achievement.currentIncome += tipTokens// 当前直播收益实时展示
            updateAchievementToDb(achievement)
        }
    }

    /**
     * 处理直播时长
     * @param livingTime 直播时长
     */
    fun dealLivingDuration(livingTime: Int) {
        viewModelScope.launch {
            // Each call adds exactly one unit whatever livingTime is; livingTime only decides when
            // to persist.
            achievement.singleLiveDuration += 1// 单次直播时长
            achievement.totalLiveDuration += 1// 总的直播时长
            achievement.currentDuration += 1// 当前直播时长
            // 每5次保存一次到数据库
            if (livingTime % 5 == 0) {
                // Written when livingTime is a multiple of 5: at 0, 5 and 10 the record is saved,
                // while at 1 to 4 the increments stay only in memory.
                updateAchievementToDb(achievement)
            }
        }
    }

    /**
     * 初始化成就数据
     * @param platformInfo 当前登录的平台信息
     */
    fun initAchievement(platformInfo: PlatformInfo) {
        viewModelScope.launch {
            // The key comes from platform name and account, so each account on each platform has
            // its own stored record.
            val achievementId = achievementId(platformInfo.platformName, platformInfo.account)
            val timeMillis = currentTimeMillis().toString()
            // The lookup runs on the IO dispatcher and is awaited before anything is copied.
            val queryAchievement = async(Dispatchers.IO) {
                achievementRepository.queryAchievement(achievementId)
            }.await()
            // A stored row keeps its counters but gets the key as id, the current user's email and
            // new created and updated times.
            if (queryAchievement != null) {
                // In both branches the built record is copied into the shared achievement and then
                // discarded; nothing is returned or saved here.
                queryAchievement.copy(
                    id = achievementId,
                    email = currentUserEmail(),
                    createdAt = timeMillis,
                    updateAt = timeMillis
                ).apply {
                    copyAchievementFields(achievement, this)
                }
            } else {
                // With no stored row, a new record is built for this account and platform and tied
                // to the current show id from LiveTrackerManager.
                Achievement(
                    id = achievementId,
                    account = platformInfo.account,
                    email = currentUserEmail(),
                    liveShowId = LiveTrackerManager.showId,
                    site = platformInfo.platformName,
                    createdAt = timeMillis,
                    updateAt = timeMillis
                ).apply {
                    copyAchievementFields(achievement, this)
                }
            }
        }
    }

    /**
     * 保存成就
     */
    private fun updateAchievementToDb(achievement: Achievement) {
        // Runs in its own coroutine so the deal methods do not wait for the write; the log line
        // follows once the repository call returns.
        viewModelScope.launch {
            achievementRepository.updateAchievement(achievement)
            DXDLog.a("Achievement", "method = updateAchievement, save success： ${achievement.toJson()}")
        }
    }

    /**
     * 直播结束上报所有记录
     */
    fun saveAllDataToServer() {
        viewModelScope.launch {
            // Four metrics are reported for the achievement's site, and the single-income record
            // is not among them; each type entry holds the AchievementType value itself, and
            // listToJson decides how it is written.
            val achievementSaveList = listOf(
                mapOf(
                    "achvValue" to achievement.totalLiveDuration.toString(),
                    "type" to AchievementType.TOTAL_LIVE_TIME,
                    "pf" to achievement.site
                ),// 总的直播时长
                mapOf(
                    "achvValue" to achievement.singleLiveDuration.toString(),
                    "type" to AchievementType.SINGLE_LIVE_TIME,
                    "pf" to achievement.site
                ),// 单次直播时长
                mapOf(
                    "achvValue" to achievement.singleLiveIncome.toString(),
                    "type" to AchievementType.SINGLE_EARN,
                    "pf" to achievement.site
                ),// 单次直播收益
                mapOf(
                    "achvValue" to achievement.totalRevenue.toString(),
                    "type" to AchievementType.TOTAL_EARN,
                    "pf" to achievement.site
                )// 总的收益
            )
            val jsonBody = achievementSaveList.listToJson()
            // achievementSave is called on the IO dispatcher, and the reset below waits for that
            // call to return.
            async(Dispatchers.IO) {
                achievementSave(jsonBody)
            }.await()
            DXDLog.a("Achievement", "method = saveAllDataToServer, 直播结束上报所有记录")
            val timeMillis = currentTimeMillis().toString()
            // Clears identity, lifetime and per-show counters and records on the shared instance
            // so it no longer belongs to any account; currentDuration, currentIncome and
            // currentFans are left as they are.
            achievement.apply {
                id = ""
                account = ""
                email = ""
                liveShowId = ""
                site = ""
                totalLiveDuration = 0
                singleLiveIncomeRecord = 0
                gainFansSingleLiveRecord = 0
                singleLiveDuration = 0
                singleLiveIncome = 0
                gainFansSingleLive = 0
                totalRevenue = 0.0
                totalFans = 0
                createdAt = timeMillis
                updateAt = timeMillis
            }
        }
    }

    /**
     * 上报成就到服务器
     */
    private fun achievementSave(jsonBody: String) {
        // The repository result is only logged; success or failure changes neither the state nor
        // the shared achievement.
        achievementRepository.achievementSave(jsonBody).launchIn { either ->
            when (either) {
                is Either.Right -> DXDLog.a("Achievement", "method = achievementSave, $jsonBody , save success")
                is Either.Left -> DXDLog.d("Achievement", "method = achievementSave, $jsonBody , save failed")
            }
        }
    }

    companion object {

        /**
         * 拷贝achievement的信息
         * @param to 成就(需要赋值的成就)
         * @param from 成就(被复制的成就)
         */
        private fun copyAchievementFields(to: Achievement, from: Achievement) {
            // Copies every stored field from the freshly built record into the shared one;
            // singleLiveDuration and singleLiveIncome are set again below.
            to.id = from.id
            to.account = from.account
            to.email = from.email
            to.liveShowId = from.liveShowId
            to.site = from.site
            to.totalLiveDuration = from.totalLiveDuration
            to.singleLiveIncomeRecord = from.singleLiveIncomeRecord
            to.gainFansSingleLiveRecord = from.gainFansSingleLiveRecord
            to.singleLiveIncome = from.singleLiveIncome
            to.gainFansSingleLive = from.gainFansSingleLive
            to.totalRevenue = from.totalRevenue
            to.totalFans = from.totalFans
            to.createdAt = from.createdAt
            to.updateAt = from.updateAt

            // 只有在同一场直播时才沿用展示数据，否则清零
            to.singleLiveDuration = if (LiveTrackerManager.sameShowId) from.currentDuration else 0
            to.currentDuration = if (LiveTrackerManager.sameShowId) from.currentDuration else 0
            to.singleLiveIncome = if (LiveTrackerManager.sameShowId) from.currentIncome else 0
            to.currentFans = if (LiveTrackerManager.sameShowId) from.currentFans else 0
            to.currentIncome = if (LiveTrackerManager.sameShowId) from.currentIncome else 0
        }
    }
}
