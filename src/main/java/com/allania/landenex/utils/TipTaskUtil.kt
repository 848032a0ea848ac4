/*
 * Turns a tip amount into a vibration choice for a site's rule: a level chosen by the tip's token
 * range and, when the amount equals an enabled special command's tokens, that command.
 * doTestTipTokenAction runs both lookups in coroutines on the current activity's lifecycle scope
 * and only reports the result to its callback. doTipTokenAction does them at once on the caller's
 * thread. It lets the command's type reshape the level, token count and command, reports that
 * through its completion, then queues a VibrateTask with a millisecond duration on the shared
 * optimusTaskManager. Both call PatternsHelper.loadPatterns before any lookup.
 */
package com.allania.landenex.utils

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.component.dxdlog.DXDLog
import com.allania.btservice.PatternsHelper
import com.allania.landenex.login.utils.AutoSaveHelper
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.bean.BasicLevel
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.bean.SpecialCommand
import com.cylalia.buzzee.common.bean.SpecialDataBean
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.event.ToyVibeInfo
import com.cylalia.buzzee.common.ktx.activeSpecials
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.findLevelForTip
import com.cylalia.buzzee.common.ktx.findRuleBySite
import com.cylalia.buzzee.common.ktx.rules
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.queuetask.OptimusTaskManager
import com.cylalia.buzzee.common.utils.ContextChecker
import com.cylalia.buzzee.common.utils.DataConversionUtil
import com.cylalia.buzzee.toy.VibrateTask
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object TipTaskUtil {

    /**
     * Returns without calling the callback when no valid AppCompatActivity is current or no rule
     * exists for the site. Otherwise the callback runs later inside the activity's lifecycle
     * scope, so it is dropped if that scope is cancelled first.
     */
    @JvmStatic
    fun doTestTipTokenAction(
        site: String,
        tipTokens: Int,
        block: ((basicLevelData: BasicLevelData?, commandData: SpecialDataBean?, hitSpecial: Boolean, tokens: Int) -> Unit)? = { _, _, _, _ -> },
    ) {
        val act = currentActivity() as? AppCompatActivity
        if (act == null || !ContextChecker.isContextValid(act)) return
        PatternsHelper.loadPatterns(act)
        val rule = findRuleBySite(site) ?: return

        // Picks the first level whose tipBegin is at most the amount and whose tipEnd is at least
        // it. A tipEnd that isn't a number leaves the level open above, so begin "100" with end ""
        // matches 500. A level whose tipBegin isn't a number is skipped.
        val basicLevelDataDeferred = act.lifecycleScope.async {
            rule.basicLevel.data.find { item ->
                try { item.tipBegin.toInt() <= tipTokens && (item.tipEnd.toIntOrNull() ?: Int.MAX_VALUE) >= tipTokens } catch (e: NumberFormatException) { false }
            }
        }
        // Only an exact match counts: with tokens "38", a tip of 38 hits and 39 does not.
        val commandDataDeferred = act.lifecycleScope.async {
            val list = rule.specialCommand?.data.activeSpecials().filter { it.enable }
            list.firstOrNull { spec ->
                try { spec.obj.tokens.toInt() == tipTokens } catch (e: NumberFormatException) { false }
            }
        }

        // Waits for both lookups before deciding, so a matched special command can replace the
        // level found by amount.
        act.lifecycleScope.launch {
            val basicLevelData = basicLevelDataDeferred.await()
            var basicLeveData = basicLevelData
            var hitSpecial = false
            val commandData = commandDataDeferred.await()

            // Any matched command marks the tip as special, whatever its type. pulse, wave,
            // fireworks and earthquake pass level and command through unchanged.
            commandData?.let { command ->
                hitSpecial = true
                when (command.obj.type) {
                    "random" -> {
                        val list = rule.basicLevel.data
                        // Level bounds are 1-based and inclusive, so levelBegin 2 and levelEnd 4
                        // give indices 1 until 4, which is 1..3. A draw past the list never
                        // replaces the level found by tip amount.
                        val idx = ((command.obj.levelBegin?.toIntOrNull() ?: 1) - 1 until (command.obj.levelEnd?.toIntOrNull() ?: 4)).random()
                        if (idx >= 0 && idx < list.size) basicLeveData = list.get(idx)
                        // The drawn level's time is written onto the command object itself, so the
                        // callback reads the duration from the command.
                        command.obj.time = basicLeveData?.time
                    }
                    "randomTime" -> {
                        val min = command.obj.minTime?.toIntOrNull() ?: 10
                        val max = command.obj.maxTime?.toIntOrNull() ?: 50
                        // A copy of the matched level takes the command's strength, so the rule
                        // itself keeps its own.
                        basicLeveData = basicLeveData?.copy()?.apply { v = command.obj.level?.toIntOrNull() ?: 5 }
                        // min and max are both inclusive, so the defaults give a whole number from
                        // 10 to 50, stored as text.
                        command.obj.time = (min..max).random().toString()
                        command.obj.tokens.toLongOrNull()
                    }
                    "pulse", "wave", "fireworks", "earthquake" -> {}
                }
            }
            LogKit.forest.d("""
                    doTestTipTokenAction
                    basicLevelData: ${toJson(basicLeveData)}
                    commandDatas: ${toJson(commandData)}
                    isHitSpecial: $hitSpecial
                    tipTokens: $tipTokens
                """.trimIndent())
            // Passes the adjusted level, which may differ from the one found by amount, together
            // with the original tip count.
            block?.invoke(basicLeveData, commandData, hitSpecial, tipTokens)
        }

    }

    /**
     * Works synchronously up to queueing the task. A null item falls back to the first known
     * platform, and with none it returns before calling completion.
     */
    @JvmStatic
    fun doTipTokenAction(
        activity: AppCompatActivity,
        tipperName: String,
        item: PlatformInfo?,
        tips: Int,
        completion: ((basicLevelData: BasicLevelData?, commandData: SpecialDataBean?, hitSpecial: Boolean) -> Unit)? = { basicLevelData, commandData, isSpecialCommandToken -> },
    ) {

        var tipTokens = tips

        // -2 picks a random amount, -1 one of the preset amounts
        if (tipTokens == -2) {
            // nextInt(301) yields 0 to 300, so the random amount is 1 to 301.
            tipTokens = (java.util.Random().nextInt(301) + 1)
        } else if (tipTokens == -1) {
            tipTokens = arrayOf(100, 120, 200, 160, 25, 38)[(0..5).random()]
        }
        PatternsHelper.loadPatterns(activity)
        val platform = item ?: PlatformHelper.getPlatformList().firstOrNull() ?: return
        val platformName = platform.platformName ?: ""
        var commandData: SpecialDataBean? = null
        var basicLevel: BasicLevel? = null
        // A platform with no name gets neither level nor command, so findLevelForTip sees an empty
        // list and no special branch runs.
        if (!TextUtils.isEmpty(platformName)) {
            // With several rules for the same site, associateBy keeps the last one.
            basicLevel = rules?.associateBy { it.site }?.get(platformName)?.basicLevel

            rules?.let { ruleList ->
                val list = ruleList.associateBy { it.site }[platformName]?.specialCommand?.data?.let { specialData ->
                    AutoSaveHelper.collectSpecialCommands(specialData).filter { it.enable }.toMutableList()
                } ?: ArrayList()
                // The list goes to PatternsHelper before matching. The match compares text, so 25
                // matches tokens "25" but not "025".
                PatternsHelper.updateSpecialTokens(list)
                commandData = list.firstOrNull { it.obj.tokens == tipTokens.toString() && it.enable }
            } ?: run {
                // When there are no rules at all, a freshly made SpecialCommand supplies the list
                // instead.
                val list = SpecialCommand().data?.let { specialData ->
                    AutoSaveHelper.collectSpecialCommands(specialData).filter { it.enable }.toMutableList()
                } ?: ArrayList()
                PatternsHelper.updateSpecialTokens(list)
                commandData = list.firstOrNull { it.obj.tokens == tipTokens.toString() && it.enable }
            }
        }
        val data: List<BasicLevelData> = basicLevel?.data ?: ArrayList()
        LogKit.forest.d("Tip tokens: %s", tipTokens)
        val basicLevelData = data.findLevelForTip(tipTokens)
        // Tested against PatternsHelper's token map, not the list matched above. Both this and
        // hitSpecial must hold before the command's type changes anything.
        val isSpecialCommandToken = PatternsHelper.getTokenMap().values.any { it == tipTokens.toString() }
        var tempTokens = tipTokens
        var basicLeveData = basicLevelData
        val specialType = commandData?.obj?.type.orEmpty()
        // The list is already filtered on enable, so this is true exactly when a command was
        // matched.
        val hitSpecial = commandData?.enable ?: false
        // Built from the values found by amount. Only the randomTime and random branches refresh
        // its level, and it keeps the matched command even when commandData is cleared below.
        val toyVibeInfo = ToyVibeInfo().apply {
            this.tipperName = tipperName
            this.basicLevelData = basicLevelData
            this.specialDataBean = if (hitSpecial) commandData else null
            this.isHitSpecial = hitSpecial
        }
        if (isSpecialCommandToken && hitSpecial) {
            when (specialType) {
                "randomTime" -> {
                    val minDuration = commandData?.obj?.minTime?.toIntOrNull() ?: 10
                    val maxDuration = commandData?.obj?.maxTime?.toIntOrNull() ?: 50
                    // A copy of the level takes the command's strength, so later tips that match
                    // the same level keep the rule's own.
                    basicLeveData = basicLeveData?.copy()?.apply { v = commandData?.obj?.level?.toIntOrNull() ?: 5 }
                    commandData?.obj?.time = (minDuration..maxDuration).random().toString()
                    toyVibeInfo.basicLevelData = basicLeveData
                    toyVibeInfo.specialDataBean = commandData
                    // The task gets the command's token count instead of the tip's, falling back
                    // to 38 when the command has none.
                    tempTokens = (commandData?.obj?.tokens ?: "38").toInt()
                }

                "random" -> {
                    val from = (commandData?.obj?.levelBegin?.toIntOrNull() ?: 1) - 1
                    val until = commandData?.obj?.levelEnd?.toIntOrNull() ?: 4
                    val randomIndex = (from until until).random()
                    val newBasicLevel = data
                    // Same 1-based range rule as the test path: an index beyond the list
                    // keeps the level matched by tip amount.
                    if (randomIndex >= 0 && randomIndex < newBasicLevel.size) basicLeveData = newBasicLevel.get(randomIndex)
                    toyVibeInfo.basicLevelData = basicLeveData
                    // With the command cleared, the completion sees no command and the duration
                    // comes from the drawn level's time.
                    commandData = null
                }

                "pulse", "wave", "fireworks", "earthquake" -> {
                    tempTokens = (commandData?.obj?.tokens ?: "0").toInt()
                }

                else -> {
                    // Unknown types are treated as a plain level tip from here on.
                    commandData = null
                }
            }
        }

        // Runs before the task is queued. The third value is the token-map test, not hitSpecial.
        completion?.invoke(basicLeveData, commandData, isSpecialCommandToken)

        DXDLog.d("Tip", String.format("method = doTipTokenAction, addTask: "))

        // A command still set here gives its time in seconds, so "30" becomes 30000 ms and a
        // missing or non-numeric time becomes 0. Without a command, the level's time and the token
        // count go through convertRealTime, and its seconds are scaled the same way.
        val duration = if (commandData != null) (commandData.obj.time?.toIntOrNull() ?: 0).times(1000L) else {
            val realDuration = DataConversionUtil.convertRealTime(basicLeveData?.time ?: "", tempTokens.toString()) * 1000L
            LogKit.forest.d("OptimusTaskManager init vibe convertRealTime  duration: $realDuration")
            realDuration
        }
        optimusTaskManager.addTask(VibrateTask(activity, tempTokens.toString(), toyVibeInfo, basicLeveData, commandData, duration))
    }

    /**
     * Created on first use and shared by every doTipTokenAction call, so tasks from all activities
     * go to one manager.
     */
    val optimusTaskManager: OptimusTaskManager by lazy { OptimusTaskManager() }

}
