/*
 * Validates and applies edits to the rule configuration of one site, working on the shared
 * `rules`, `levelCache` and `commandCache` collections. `initRulesMap` must run first to fill the
 * caches from the loaded rules. The two update functions then check the cached levels or commands,
 * set per-field validity flags on each entry, rebuild the cache, and copy the entries back into
 * every rule whose site matches exactly. `saveConfig` writes the edited maps into the rules that
 * match the site ignoring case, then posts the whole serialized rule list. `getConfig` loads the
 * rules and hands successful results to the view.
 */
package com.allania.landenex.login.ui.presenter

import androidx.lifecycle.Lifecycle
import com.allania.landenex.login.model.LoginRepository
import com.allania.landenex.login.ui.view.IRulesConfigView
import com.cylalia.base.utils.LogKit
import arrow.core.Either
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.bean.CommandType
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.bean.SpecialDataBean
import com.cylalia.buzzee.common.ktx.activeSpecials
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common_bean.exception.NetException
import kotlinx.coroutines.flow.Flow
import com.cylalia.buzzee.common.ktx.commandCache
import com.cylalia.buzzee.common.ktx.formatLevelName
import com.cylalia.buzzee.common.ktx.levelCache
import com.cylalia.buzzee.common.ktx.rules
import com.cylalia.buzzee.common.ktx.setSpecialBean
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.common.ui.base.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class RulesConfigPresenter : BasePresenter<IRulesConfigView>() {
    
    companion object {
        var siteOne = ""
        var siteTwo = ""
        var siteThree = ""
        var siteFour = ""

        /** 根据用户当前填写的规则对象  更新本地的规则对象
         * 如果用户所填写的规则不满足连续升档的要求, 返回false
         */
        fun updateRulesMap(site: String): Boolean {
            // With no cached levels there is nothing to check, so the result counts as valid.
            if (levelCache.isEmpty()) {
                return true
            }
            // Neighbouring levels are found by their position in the cache's iteration order, so
            // index 0 is treated as the lowest level.
            val basicLevels = levelCache.values.toMutableList()
            var ok = true
            val updated = basicLevels.mapIndexed { index, basicLevelData ->
                val prevData = basicLevels.getOrNull(index + 1)
                val upData = basicLevels.getOrNull(index - 1)
                // A blank or non-numeric `tipEnd` on the last level means no upper bound, for
                // example begin 500 with end "" passes. On any other level it becomes 0.
                val tipEndInt = basicLevelData.tipEnd.toIntOrNull() ?: if (index == basicLevels.size - 1) Int.MAX_VALUE else 0
                val tipBeginInt = basicLevelData.tipBegin.toIntOrNull() ?: 0
                val prevTipBeginInt = prevData?.tipBegin?.toIntOrNull() ?: 0
                val timeInt = basicLevelData.time.toIntOrNull() ?: 0
                basicLevelData.isTimeValid = timeInt > 0
                // The first level only needs begin ≤ end. Every later level needs its begin above
                // the previous level's end and no higher than its own end, e.g. previous end 99:
                // begin 100 is valid, begin 99 is not.
                basicLevelData.isTipBeginValid = if (index == 0) {
                    tipBeginInt <= tipEndInt
                } else {
                    val upTipEndInt = upData?.tipEnd?.toIntOrNull() ?: 0
                    !(tipBeginInt <= upTipEndInt || tipBeginInt > tipEndInt)
                }
                // The end must lie below the next level's begin. With no next level, it only needs
                // to be at least this level's begin.
                basicLevelData.isTipEndValid = if (prevData == null) {
                    tipBeginInt <= tipEndInt
                } else {
                    tipEndInt < prevTipBeginInt
                }
                // The overall result does not include the begin-versus-previous-end check, and it
                // skips the next-begin check when the next begin is not numeric.
                val itemOk = (timeInt > 0) && (tipBeginInt <= tipEndInt) && ((prevData == null) || (prevData.tipBegin.toIntOrNull() == null) || (tipEndInt < prevTipBeginInt))
                ok = ok && itemOk
                val levelName = formatLevelName(index)
                // 任一字段为0时, 全部取v的值
                if (basicLevelData.p == 0 || basicLevelData.f == 0 || basicLevelData.r == 0 || basicLevelData.s == 0 || basicLevelData.t == 0
                    || basicLevelData.d == 0) {
                    basicLevelData.p = basicLevelData.v
                    basicLevelData.f = basicLevelData.v
                    basicLevelData.r = basicLevelData.v
                    basicLevelData.s = basicLevelData.v
                    basicLevelData.t = basicLevelData.v
                    basicLevelData.d = basicLevelData.v
                }
                levelName to basicLevelData
            }
            // Keys are rebuilt from the position with `formatLevelName`, so the cache keys follow
            // the list order.
            val newBasicLevels = updated.toMap()
            levelCache.clear()
            levelCache.putAll(newBasicLevels)
            // Sites are compared case-sensitively here, unlike the case-insensitive match in
            // `initRulesMap` and `saveConfig`.
            rules.filter {
                site.contentEquals(it.site)
            }.forEach {
                it.basicLevel.data.clear()
                it.basicLevel.data.addAll(levelCache.values)
            }
            LogKit.d("updateRulesMap  new basicLevels: ${toJson(levelCache.values)}")
            // Flags are set on every level even after an earlier level has failed. The result is
            // false if any level failed.
            return ok
        }

        /** 根据用户当前填写的特殊指令  更新本地的特殊指令对象
         * 如果用户所填写的特殊指令不满足要求, 返回false
         */
        fun updateSpecialRulesMap(site: String): Boolean {
            if (commandCache.isEmpty()) {
                return true
            }
            // Only enabled commands count toward duplicate token detection.
            val specialBeansEnable = commandCache.values.filter {
                it.enable
            }
            val copySpecialMaps = specialBeansEnable.map {
                it.copy()
            }
            // Maps each token value to the number of enabled commands using it, with non-numeric
            // tokens counted as 0. For example, two enabled commands with tokens "5" give {5: 2},
            // and both are flagged invalid.
            val tokenGroup = copySpecialMaps.groupBy {
                it.obj.tokens.toIntOrNull() ?: 0
            }.mapValues {
                it.value.size
            }
            var ok = true
            val points = commandCache.values.toMutableList()
            points.forEach {
                val time = it.obj.time?.toIntOrNull() ?: 0
                val tokens = it.obj.tokens.toIntOrNull() ?: 0
                // Disabled commands are always token-valid. Enabled ones need a positive token
                // that no other enabled command shares.
                it.obj.isTokensValid = if (it.enable) {
                    if (tokens > 0) {
                        tokenGroup[tokens]?.let { groupSize ->
                            groupSize <= 1
                        } ?: true
                    } else {
                        false
                    }
                } else {
                    true
                }
                ok = ok && it.obj.isTokensValid
                // Once `ok` is false, later commands skip the type-specific checks, so their time
                // and level flags keep their previous values.
                if (ok) {
                    when (it.obj.type) {
                        CommandType.EARTHQUAKE.type,
                        CommandType.FIREWORKS.type,
                        CommandType.WAVE.type,
                        CommandType.PULSE.type -> {
                            if (it.enable) {
                                it.obj.isTimeValid = time > 0
                                ok = ok && (time > 0) && (tokens > 0)
                            } else {
                                it.obj.isTimeValid = true
                            }
                        }

                        CommandType.RANDOM.type -> {
                            if (it.enable) {
                                // A missing or non-numeric level bound defaults to 1.
                                val levelBegin = it.obj.levelBegin?.toIntOrNull() ?: 1
                                val levelEnd = it.obj.levelEnd?.toIntOrNull() ?: 1
                                val isLevelBeginOk = levelBegin <= levelCache.size && levelBegin <= levelEnd
                                val isLevelEndOk = levelBegin <= levelEnd && levelEnd <= levelCache.size
                                // An invalid begin is reset to "1", and an end above the level
                                // count is clamped. With 3 levels, begin 2 and end 5, begin is
                                // valid, end is flagged invalid and set to "3", and `ok` still
                                // holds when tokens > 0.
                                if (!isLevelBeginOk) {
                                    it.obj.levelBegin = "1"
                                }
                                if (!isLevelEndOk && levelEnd > levelCache.size) {
                                    it.obj.levelEnd = levelCache.size.toString()
                                }
                                it.obj.isLevelBeginValid = isLevelBeginOk
                                it.obj.isLevelEndValid = isLevelEndOk
                                it.obj.isTimeValid = true
                                ok =
                                    ok && tokens > 0 && levelEnd > 0 && (isLevelEndOk || levelEnd > levelCache.size) &&
                                            (it.obj.levelEnd?.toIntOrNull() ?: 0) <= levelCache.size
                            } else {
                                it.obj.isLevelBeginValid = true
                                it.obj.isLevelEndValid = true
                                it.obj.isTimeValid = true
                            }
                        }

                        CommandType.RANDOM_TIME.type -> {
                            if (it.enable) {
                                // The minimum must be positive, and the maximum must be strictly
                                // greater than the minimum.
                                val warmingSeconds = it.obj.minTime?.toIntOrNull() ?: 0
                                val shockSeconds = it.obj.maxTime?.toIntOrNull() ?: 0
                                it.obj.isMinTimeValid = warmingSeconds > 0
                                it.obj.isMaxTimeValid = shockSeconds > 0 && shockSeconds > warmingSeconds
                                ok = ok && (tokens > 0) && (warmingSeconds > 0) &&
                                        (shockSeconds > 0) && (warmingSeconds < shockSeconds)
                            } else {
                                it.obj.isMinTimeValid = true
                                it.obj.isMaxTimeValid = true
                            }
                        }
                    }
                }
            }
            // Commands are keyed by type, so if two share a type, the later one replaces the
            // earlier.
            val level = points.associate {
                it.obj.type to it
            }.toMap()
            commandCache.clear()
            commandCache.putAll(level)
            // Each command is written into the special commands of every rule whose site matches
            // exactly.
            points.forEach { bean ->
                rules.filter {
                    site.contentEquals(it.site)
                }.forEach {
                    it.specialCommand?.apply {
                        this.setSpecialBean(bean)
                    }
                }
            }
            LogKit.d("updateRulesMap  new updateSpecialMap: ${toJson(commandCache.values)}")
            return ok
        }
    }

    /**
     * The repository is created on first use.
     */
    private val loginRepository: LoginRepository by lazy { LoginRepository() }

    override fun start() {
    }

    override fun release() {
    }

    /**
     * Instance wrappers let the view call the companion functions through the presenter.
     */
    fun updateRulesMap(site: String) = Companion.updateRulesMap(site)

    fun updateSpecialRulesMap(site: String) = Companion.updateSpecialRulesMap(site)

    /** Takes the loaded rules and fills the editor's caches with the site's levels and special commands. */
    fun initRulesMap(site: String, ruleList: List<RuleData>) {
        // Only the first rule whose site matches ignoring case is loaded. With no match, both
        // caches stay empty and both update functions return true.
        rules.clear()
        rules.addAll(ruleList)
        val rule = ruleList.firstOrNull { site.equals(it.site, true) }
        levelCache.clear()
        rule?.basicLevel?.data?.forEachIndexed { index, level -> levelCache[formatLevelName(index)] = level }
        commandCache.clear()
        // Commands are cached by their type after `activeSpecials` is applied to the rule's
        // command list.
        rule?.specialCommand?.data.activeSpecials().forEach { commandCache[it.obj.type] = it }
    }

    /** Puts the edited levels and commands into the site's rule and saves all rules (POST /api/sm/config/save). */
    fun saveConfig(site: String, levels: Map<String, BasicLevelData>, commands: Map<String, SpecialDataBean>): Flow<Either<NetException, String>> {
        // Every rule whose site matches ignoring case receives the same levels and commands.
        rules.filter { site.equals(it.site, true) }.forEach { rule ->
            rule.basicLevel.data.clear()
            rule.basicLevel.data.addAll(levels.values)
            commands.values.forEach { rule.specialCommand?.setSpecialBean(it) }
        }
        // The full `rules` list is serialized, including the rules of other sites.
        return loginRepository.saveConfig(rules.listToJson())
    }

    fun getConfig() {
        // Without an attached view, nothing is requested.
        val view = getView() ?: return
        val flow = loginRepository.getConfig()
            .onStart {
                view.showLoading()
            }
        // Collection runs on the main dispatcher in an `AppScope` given
        // `Lifecycle.Event.ON_DESTROY`.
        AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
            flow.collect {
                // Loading is hidden on each emission. Only successful `Right` results reach the
                // view, and a `Left` error produces no callback.
                view.hideLoading()
                it.onRight { data ->
                    view.onRulesLoaded(data)
                }
            }
        }
    }
}
