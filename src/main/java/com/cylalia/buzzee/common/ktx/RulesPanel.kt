/*
 * Top-level helpers that keep a process-wide list of per-site rules and transform rule data. find
 * and put read and rewrite the shared rules list. Other helpers cover basic levels, special
 * commands and site JSON: default-level substitution, tip-range lookup, collecting or assigning
 * special commands, and reshaping a site-keyed JSON object into an array.
 */
package com.cylalia.buzzee.common.ktx

import android.util.Log
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.cylalia.base.utils.JSONUtils
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.bean.CommandType
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.bean.SpecialCommand
import com.cylalia.buzzee.common.bean.SpecialData
import com.cylalia.buzzee.common.bean.SpecialDataBean
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * 规则面板：等级、特殊指令与规则缓存相关的工具方法。
 */

val rules = arrayListOf<RuleData>()

/**
 * Keyed by String; as a LinkedHashMap it keeps insertion order.
 */
val levelCache = linkedMapOf<String, BasicLevelData>()

val commandCache = linkedMapOf<String, SpecialDataBean>()

/**
 * 基础等级默认值：
 * - 若某站点任一等级时长含 x，则用默认配置中的基础等级替换
 * - 返回一个新的规则 Map
 */
fun List<RuleData>.applyDefaultBasicLevels(): LinkedHashMap<String, RuleData> {
    val result = LinkedHashMap<String, RuleData>()
    // The defaults are re-read from the asset for every site. When they are missing or
    // unparseable, the rule is stored unchanged.
    toRuleMap().forEach { (site, rule) ->
        // 若等级时长含 x，则用默认配置中的数据覆盖
        val hasFixed = rule.basicLevel.data.any { it.time.contains("x", true) }
        val defaultRules = loadDefaultConfigRules()
        if (hasFixed && defaultRules != null) {
            // This replaces basicLevel on the RuleData object that toRuleMap returned; no copy is
            // made here.
            rule.basicLevel = defaultRules.basicLevel
        }
        result[site] = rule
    }
    return result
}

/**
 * 根据档位（shock）定位对应等级（tip 范围）
 * - tipBegin 无法解析的等级会被跳过；无匹配时返回 null
 */
fun List<BasicLevelData>.findLevelForTip(shock: Int): BasicLevelData? {
    // The first match in list order wins, so overlapping ranges resolve to the earlier entry.
    return firstOrNull { bean ->
        try {
            // A tipEnd that does not parse makes the range open-ended. For example, tipBegin "5"
            // with tipEnd "" matches shock 100 but not 4. A non-numeric tipBegin throws and the
            // entry is skipped.
            shock in bean.tipBegin.toInt()..(bean.tipEnd.toIntOrNull() ?: Int.MAX_VALUE)
        } catch (e: NumberFormatException) {
            false
        }
    }
}

/**
 * 特殊指令列表：只返回已配置的特殊模式
 * - 返回的是当前 SpecialData 中 type 非空的 bean 列表
 */
fun SpecialData?.activeSpecials(): ArrayList<SpecialDataBean> {
    // A new list is built on each call, in the fixed order earthquake, fireworks, wave, pulse,
    // random, randomTime. A null receiver yields an empty list.
    val specials = arrayListOf<SpecialDataBean>()
    if (this != null) {
        if (earthquake.obj.type.isNotEmpty()) {
            specials.add(earthquake)
        }
        if (fireworks.obj.type.isNotEmpty()) {
            specials.add(fireworks)
        }
        if (wave.obj.type.isNotEmpty()) {
            specials.add(wave)
        }
        if (pulse.obj.type.isNotEmpty()) {
            specials.add(pulse)
        }
        if (random.obj.type.isNotEmpty()) {
            specials.add(random)
        }
        if (randomTime.obj.type.isNotEmpty()) {
            specials.add(randomTime)
        }
    }
    return specials
}

/**
 * Returns the first rule whose site equals key ignoring case, or null when none does.
 */
fun find(key: String): RuleData? {
    var bean: RuleData? = null
    val iterator = rules.iterator()
    while (iterator.hasNext()) {
        val rule = iterator.next()
        if (key.equals(rule.site, true)) {
            bean = rule
            break
        }
    }
    return bean
}

/**
 * 加载默认配置规则：
 * - 读取 auto_save.json 中的默认规则
 * - 解析失败则返回 null
 */
fun loadDefaultConfigRules(): RuleData? {
    // A missing asset becomes an empty string. Only JsonSyntaxException is caught below; other
    // exceptions propagate.
    val defaultRulesJson = JSONUtils.readAssetText(app, "auto_save.json") { it } ?: ""
    return try {
        JSONUtils.gson.fromJson(defaultRulesJson, object : TypeToken<RuleData>() {}.type)
    } catch (e: JsonSyntaxException) {
        Log.w("JSONUtils", "数据解析异常: " + e.message)
        null
    }
}

/**
 * 覆盖单个站点规则，更新并返回 rules 列表。
 *
 * 统一走 LinkedHashMap：保证 site 唯一，避免 rules 里出现重复 site；value 为 null 时移除该站点。
 */
fun put(key: String, value: RuleData?): ArrayList<RuleData> {
    // Here site keys match exactly, unlike find. An existing site keeps its position with the new
    // value, and a new site is appended. If rules held duplicate sites, the last one survives.
    val map = linkedMapOf<String, RuleData?>()
    map.putAll(rules.associateBy { it.site })
    map[key] = value
    rules.clear()
    // A null value drops that site. The same global list instance is returned.
    rules.addAll(map.values.filterNotNull())
    return rules
}

fun SpecialCommand.setSpecialBean(bean: SpecialDataBean?) {
    if (bean == null) return
    // Routes the bean into the slot named by its type, the reverse of activeSpecials. An unknown
    // type leaves data untouched.
    when (bean.obj.type) {
        CommandType.EARTHQUAKE.type -> {
            this.data.earthquake = bean
        }
        CommandType.FIREWORKS.type -> {
            this.data.fireworks = bean
        }
        CommandType.WAVE.type -> {
            this.data.wave = bean
        }
        CommandType.PULSE.type -> {
            this.data.pulse = bean
        }
        CommandType.RANDOM.type -> {
            this.data.random = bean
        }
        CommandType.RANDOM_TIME.type -> {
            this.data.randomTime = bean
        }
    }
}

/**
 * Converts a zero-based index to a one-based label: index 0 gives the rules_level string followed
 * by " 1".
 */
fun formatLevelName(index: Int): String = app.getString(R.string.rules_level) + " " + (index + 1)

fun String.parseSiteJson(): JsonArray {
    // Throws if the text is not a JSON object.
    val jsonObject = Json.parseToJsonElement(this).jsonObject
    return JsonArray(buildList {
        // Each site key becomes an object with a "site" field. Only basicLevel and specialCommand
        // are carried over: {"a":{"basicLevel":{},"x":1}} gives [{"site":"a","basicLevel":{}}]. A
        // site value that is not an object throws.
        jsonObject.forEach { (site, siteElement) ->
            val siteObject = siteElement.jsonObject

            add(
                JsonObject(buildMap<String, JsonElement> {
                    put("site", JsonPrimitive(site))

                    siteObject["basicLevel"]?.also {
                        put("basicLevel", it)
                    }

                    siteObject["specialCommand"]?.also {
                        put("specialCommand", it)
                    }
                })
            )
        }
    })
}
