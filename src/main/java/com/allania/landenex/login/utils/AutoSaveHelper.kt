/*
 * Helpers for editing per-site rules: building the next basic level range, looking up a site's
 * saved basic level or special command, listing which special commands a page offers, and turning
 * command types or numeric levels into labels and icon resources. The object holds no fields, so
 * each method works only from its arguments and app resources. Numeric vibe levels and
 * command-type strings arrive in the same string parameter, and getVibeIconRes tells them apart by
 * trying an integer parse first.
 */
package com.allania.landenex.login.utils

import androidx.annotation.StringRes
import com.allania.landenex.login.R
import com.cylalia.buzzee.common.bean.BasicLevel
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.bean.CommandType
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.bean.SpecialCommand
import com.cylalia.buzzee.common.bean.SpecialData
import com.cylalia.buzzee.common.bean.SpecialDataBean
import com.cylalia.buzzee.common.ktx.debugLog
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.getResString
import com.cylalia.buzzee.common.ktx.toJson

object AutoSaveHelper {

    /**
     * Builds the label as the given resource's text, then one space, then the rules_pattern text,
     * so every pattern name ends with the same suffix.
     */
    fun formatPatternLabel(@StringRes rulesStringRes : Int): String{
        val firstStrId = R.string.rules_pattern
        return getResString(rulesStringRes) + " " + getResString(firstStrId)
    }


    /**
     * Returns a new level that continues after the given one, e.g. a level whose tipEnd is "9"
     * yields tipBegin "10" and an empty tipEnd for the user to fill in. A tipEnd that is not an
     * integer, such as "", gives tipBegin "0". With no previous level the default range "1" to "9"
     * is returned. The edits go to the copy, so the caller's object keeps its own tipBegin and
     * tipEnd.
     */
    @JvmStatic
    fun createBasicLevel(basicLevel: BasicLevelData?): BasicLevelData {
        debugLog("createBasicLevel: ${basicLevel.toJson()}")
        if (basicLevel != null) {
            val needCreate = basicLevel.copy(tipBegin = "0")
            // 新等级从上一个等级的结束值之后开始
            val nextBegin = needCreate.tipEnd.toIntOrNull()?.plus(1)?.toString()
            nextBegin?.let {
                needCreate.tipBegin = it
            } ?: run {
                needCreate.tipBegin = "0"
            }
            needCreate.tipEnd = ""
            return needCreate
        }
        return BasicLevelData(
            tipBegin = "1",
            tipEnd = "9",
        )
    }

    /**
     * 找到这个网站原来保存的基础规则是什么
     */
    @JvmStatic
    fun findBasicLevel(platformName: String, rules: List<RuleData>): BasicLevel? {
        // Takes the first rule whose site equals platformName exactly (case-sensitive); null when
        // no rule matches.
        val findData = rules.find { rule ->
            platformName == rule.site
        }
        return findData?.basicLevel
    }


    /**
     * 获取特殊模式命令的名字
     */
    @JvmStatic
    fun getPatternNameByType(type: String): String {
        // Earthquake, fireworks, wave and pulse get the shared pattern suffix, the two random
        // types use their own string alone, and any other type gives an empty string.
        return if (type == CommandType.EARTHQUAKE.type) {
            AutoSaveHelper.formatPatternLabel(R.string.pattern_earthquake)
        } else if (type == CommandType.FIREWORKS.type) {
            AutoSaveHelper.formatPatternLabel(R.string.pattern_fireworks)
        } else if (type == CommandType.WAVE.type) {
            AutoSaveHelper.formatPatternLabel(R.string.pattern_wave)
        } else if (type == CommandType.PULSE.type) {
            AutoSaveHelper.formatPatternLabel(R.string.pattern_pulse)
        } else if (type == CommandType.RANDOM.type) {
            getApplication().getString(R.string.pattern_random_level)
        } else if (type == CommandType.RANDOM_TIME.type) {
            getApplication().getString(R.string.pattern_random_time)
        } else  {
            ""
        }
    }

    /**
     * 收集这个页面支持的所有命令  获取原本特殊命令集合
     */
    @JvmStatic
    fun collectSpecialCommands(specialData: SpecialData?): ArrayList<SpecialDataBean> {
        val specialRules = arrayListOf<SpecialDataBean>()
        // specialData must not be null, since the !! throws otherwise. A command is kept only when
        // its obj.type is non-empty, and the result always follows the fixed order earthquake,
        // fireworks, wave, pulse, random, randomTime.
        if (specialData!!.earthquake.obj.type.isNotEmpty()) { specialRules.add(specialData.earthquake) }
        if (specialData.fireworks.obj.type.isNotEmpty()) { specialRules.add(specialData.fireworks) }
        if (specialData.wave.obj.type.isNotEmpty()) { specialRules.add(specialData.wave) }
        if (specialData.pulse.obj.type.isNotEmpty()) { specialRules.add(specialData.pulse) }
        if (specialData.random.obj.type.isNotEmpty()) { specialRules.add(specialData.random) }
        if (specialData.randomTime.obj.type.isNotEmpty()) { specialRules.add(specialData.randomTime) }
        return specialRules
    }


    /**
     * 找到这个网站原来保存的特殊规则是什么
     */
    @JvmStatic
    fun findSpecialCommand(platformName: String, rules: ArrayList<RuleData>) : SpecialCommand? {
        // Same site lookup as findBasicLevel, returning that rule's special command instead.
        val findData = rules.find { rule ->
            platformName == rule.site
        }
        return findData?.specialCommand
    }


    @JvmStatic
    fun getRuleLevelIcon(level: Int): Int {
        // Maps a level to one of five icons, e.g. 12 falls in 11..15 and gives rule_level3, and 16
        // or more gives rule_level4. Anything below -1 returns -1 rather than a resource id.
        return when (level) {
            in -1..0 -> R.mipmap.rule_level0
            in 1..5 -> R.mipmap.rule_level1
            in 6..10 -> R.mipmap.rule_level2
            in 11..15 -> R.mipmap.rule_level3
            else -> if (level >= 16) R.mipmap.rule_level4 else -1
        }
    }


    @JvmStatic
    fun getVibeIconRes(vibeModel: String): Int {
        // A numeric string is treated as a level, e.g. "7" gives rule_level2 and "-1" gives
        // rule_level0. Any string that does not parse is matched against the command types, and an
        // unknown type gives -1.
        return vibeModel.toIntOrNull()?.let { vibeLevel ->
            getRuleLevelIcon(vibeLevel)
        } ?: kotlin.run {
            if (vibeModel == CommandType.EARTHQUAKE.type) {
                R.mipmap.icon_earthquake
            } else if (vibeModel == CommandType.FIREWORKS.type) {
                R.mipmap.icon_fireworks
            } else if (vibeModel == CommandType.WAVE.type) {
                R.mipmap.icon_wave_pattern
            } else if (vibeModel == CommandType.PULSE.type) {
                R.mipmap.icon_pulse_pattern
            } else if (vibeModel == CommandType.RANDOM.type) {
                R.mipmap.icon_random_level
            } else if (vibeModel == CommandType.RANDOM_TIME.type) {
                R.mipmap.icon_random_time
            } else -1
        }
    }
}
