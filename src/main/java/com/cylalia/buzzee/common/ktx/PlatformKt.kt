/*
 * Maps platform keys and URLs to websites, login pages, keywords and icons, using per-PlatformType
 * values that are read through aesDecrypt, and builds and persists PlatformInfo records through
 * PlatformManager. createPlatformInfos pairs each RuleData site with a stored record for the
 * current user, or with a fresh one from createPlatformInfo. mergePlatformData then folds in the
 * records from PlatformManager.queryCommon, attaches rules, saves the list and reports back
 * through onComplete. sortPlatforms orders records for display, and updatePlatform marks one
 * record as selected.
 */
package com.cylalia.buzzee.common.ktx

import android.text.TextUtils
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.wear_data.enums.PlatformType
import java.util.Date

/**
 * Each of these getters calls aesDecrypt on every access, so each comparison against them pays for
 * a fresh decryption.
 */
val myfreePlatform: String
    get() = PlatformType.MYFREE.platform.aesDecrypt()
val twitchPlatform: String
    get() = PlatformType.TWITCH.platform.aesDecrypt()
val stripPlatform: String
    get() = PlatformType.STRIP.platform.aesDecrypt()
val sodaPlatform: String
    get() = PlatformType.SODA.platform.aesDecrypt()
val cbPlatform: String
    get() = PlatformType.CB.platform.aesDecrypt()
val camPlatform: String
    get() = PlatformType.CAM.platform.aesDecrypt()
val bongaPlatform: String
    get() = PlatformType.BONGA.platform.aesDecrypt()
val testbedPlatform: String
    get() = PlatformType.TESTBED.platform.aesDecrypt()

/**
 * Builds the Twitch login page, filled with the client id and a fresh 20-character value.
 */
fun twitchLoginUrl(): String =
    String.format(PlatformType.TWITCH.loginPage.aesDecrypt(), "YOUR_TWITCH_CLIENT_ID", randomString(20))

/**
 * associateBy keeps the last entry for a repeated site, and a null list yields an empty mutable
 * map.
 */
fun List<RuleData>?.toRuleMap(): MutableMap<String, RuleData> {
    return this?.associateBy { it.site }?.toMutableMap() ?: mutableMapOf()
}

/**
 * Branch order matters because contains is a substring test, so a key that contains two platform
 * strings resolves to the first one listed, with TESTBED tried before CB. An empty or unmatched
 * key leaves both website and loginPage as "". The new record starts with status 1, is owned by
 * currentUserEmail and is stamped with the current time.
 */
fun createPlatformInfo(platformKey: String): PlatformInfo {
    val platformInfo = PlatformInfo()
    platformInfo.website = when {
        platformKey.isEmpty() -> ""
        platformKey.contains(testbedPlatform) -> PlatformType.TESTBED.webSite.aesDecrypt()
        platformKey.contains(cbPlatform) -> PlatformType.CB.webSite.aesDecrypt()
        platformKey.contains(camPlatform) -> PlatformType.CAM.webSite.aesDecrypt()
        platformKey.contains(sodaPlatform) -> PlatformType.SODA.webSite.aesDecrypt()
        platformKey.contains(stripPlatform) -> PlatformType.STRIP.webSite.aesDecrypt()
        platformKey.contains(bongaPlatform) -> PlatformType.BONGA.webSite.aesDecrypt()
        platformKey.contains(twitchPlatform) -> PlatformType.TWITCH.webSite.aesDecrypt()
        platformKey.contains(myfreePlatform) -> PlatformType.MYFREE.webSite.aesDecrypt()
        else -> ""
    }
    platformInfo.loginPage = when {
        platformKey.isEmpty() -> ""
        platformKey.contains(testbedPlatform) -> PlatformType.TESTBED.loginPage.aesDecrypt()
        platformKey.contains(cbPlatform) -> PlatformType.CB.loginPage.aesDecrypt()
        platformKey.contains(camPlatform) -> PlatformType.CAM.loginPage.aesDecrypt()
        platformKey.contains(sodaPlatform) -> PlatformType.SODA.loginPage.aesDecrypt()
        platformKey.contains(stripPlatform) -> PlatformType.STRIP.loginPage.aesDecrypt()
        platformKey.contains(bongaPlatform) -> PlatformType.BONGA.loginPage.aesDecrypt()
        // This login page is rebuilt on each call, so every new record gets its own 20-character
        // random value.
        platformKey.contains(twitchPlatform) -> twitchLoginUrl()
        platformKey.contains(myfreePlatform) -> PlatformType.MYFREE.loginPage.aesDecrypt()
        else -> ""
    }
    platformInfo.platformName = platformKey
    platformInfo.platformStatus = 1
    platformInfo.userEmail = currentUserEmail
    platformInfo.created = Date()
    return platformInfo
}

/**
 * A null list returns an empty list without querying PlatformManager, and sites that are empty are
 * dropped before records are built.
 */
fun createPlatformInfos(ruleData: List<RuleData>?): MutableList<PlatformInfo> {
    if (ruleData == null) return mutableListOf()
    val dataPlatformMaps =
            PlatformManager.query().associateBy { it.platformName }
    val ruleDataMaps = ruleData.toRuleMap()
    val validRuleData = ruleDataMaps.filterValues { it.site.isNotEmpty() }
    return validRuleData.map { entry ->
        val host = entry.key
        val rule = entry.value
        // A stored platform is reused only when it belongs to the current user
        dataPlatformMaps[host]?.apply {
            platformRules = rule
        }?.takeIf { it.userEmail.matchesStoredEmail() }
            ?: createPlatformInfo(host).apply { platformRules = rule }
    }.toMutableList()
}

fun mergePlatformData(
    config: List<RuleData>?,
    onComplete: (List<RuleData>?, List<PlatformInfo>, Boolean) -> Unit
) {
    val configPlatforms = createPlatformInfos(config)

    val commonPlatforms = PlatformManager.queryCommon()
    val commonPlatformMap =
            commonPlatforms.associateBy { it.platformName }
    val duplicatePlatforms = mutableListOf<PlatformInfo>()
    // This starts as a copy of every common record, and the ones matched to config platforms are
    // removed further down.
    val uniqueCommonPlatforms = mutableListOf<PlatformInfo>().apply { addAll(commonPlatforms) }

    // When a config platform's name exactly equals a common record's name, the common record takes
    // its place and is also listed as a duplicate. An empty config list gives an empty list here.
    val mergedConfigPlatforms = configPlatforms.takeIf { it.isNotEmpty() }?.map { platform ->
        if (commonPlatformMap.containsKey(platform.platformName)) {
            val commonPlatform = commonPlatformMap[platform.platformName]!!
            duplicatePlatforms.add(commonPlatform)
            commonPlatform
        } else {
            platform
        }
    }?.toMutableList() ?: mutableListOf()

    // The duplicates are the same instances held in commonPlatforms, so removeAll drops them. The
    // result is the config-ordered list followed by the unmatched common records.
    uniqueCommonPlatforms.removeAll(duplicatePlatforms)
    mergedConfigPlatforms.addAll(uniqueCommonPlatforms)

    // With a null config, nothing is deleted here, and the config?.let block below also skips
    // saving and onComplete.
    if (config != null) PlatformManager.delPlatformCommon(commonPlatforms)

    // The list is saved before onComplete runs, and the flag passed on is true when at least one
    // common record matched a config platform.
    val callBack: (List<RuleData>?, List<PlatformInfo>) -> Unit = { rules, newList ->
        PlatformManager.savePlatform(newList)
        onComplete.invoke(rules, newList, duplicatePlatforms.isNotEmpty())
    }

    // rules is read here, before the loop below makes any putRule calls.
    val cacheRules = rules

    val fallbackRule = defaultRule

    config?.let { ruleList ->
        val resultList = mergedConfigPlatforms.map { platform ->
            val platformName = platform.platformName
            // The first rule whose site is a substring of the name wins. For example, name
            // "abc.example" matches site "abc", and an empty site matches any name.
            val ruleData = ruleList.firstOrNull { rule ->
                platformName.contains(rule.site)
            }

            ruleData?.also {
                platform.platformRules = it
            } ?: run {
                putRule(platform.platformName, fallbackRule)
                platform.platformRules = fallbackRule
            }

            platform
        }.toMutableList()

        callBack.invoke(cacheRules, resultList)
    }
}

/**
 * The receiver is the text being searched for. The function returns the first comma-separated
 * entry that contains it, ignoring case, or "" if none does. For example, receiver "ab" with the
 * list "xab,yab" gives "xab".
 */
fun String.findMatchingPart(
    type: PlatformType,
    selector: (PlatformType) -> String
): String =
    selector(type).aesDecrypt().split(",").firstOrNull { it.orEmpty().contains(this, ignoreCase = true) }
            .orEmpty()

fun String.matchesKeyword(type: PlatformType): Boolean =
    type.keyword.aesDecrypt().split(",").any { contains(it, ignoreCase = true) }

/**
 * url only picks the platform, while the receiver is what findMatchingPart looks up among that
 * platform's webSites. An empty url returns "".
 */
fun String.plantSite(url: String): String {
    if (TextUtils.isEmpty(url)) return ""
    return when {
        url.contains(testbedPlatform) -> PlatformType.TESTBED.webSite.aesDecrypt()
        url.matchesKeyword(PlatformType.CB) -> findMatchingPart(PlatformType.CB) { it.webSites }
        url.matchesKeyword(PlatformType.CAM) -> findMatchingPart(PlatformType.CAM) { it.webSites }
        url.contains(sodaPlatform) -> PlatformType.SODA.webSite.aesDecrypt()
        url.matchesKeyword(PlatformType.STRIP) -> findMatchingPart(PlatformType.STRIP) { it.webSites }
        url.matchesKeyword(PlatformType.BONGA) -> findMatchingPart(PlatformType.BONGA) { it.webSites }
        url.contains(twitchPlatform) -> PlatformType.TWITCH.webSite.aesDecrypt()
        url.contains(myfreePlatform) -> PlatformType.MYFREE.webSite.aesDecrypt()
        else -> ""
    }
}

/**
 * Matching is case-insensitive whole-string equality against the platform strings. TESTBED and CB
 * share an icon, and a null, empty or unknown value gives -1.
 */
fun getPlatformIconRes(webSite: String?): Int {
    if (TextUtils.isEmpty(webSite)) return -1
    return when (webSite?.lowercase()) {
        testbedPlatform.lowercase() -> R.mipmap.ic_camsite_ctb
        cbPlatform.lowercase() -> R.mipmap.ic_camsite_ctb
        camPlatform.lowercase() -> R.mipmap.ic_camsite_cm4
        sodaPlatform.lowercase() -> R.mipmap.ic_camsite_soda
        stripPlatform.lowercase() -> R.mipmap.ic_camsite_strip
        myfreePlatform.lowercase() -> R.mipmap.ic_camsite_free
        bongaPlatform.lowercase() -> R.mipmap.ic_camsite_bong
        twitchPlatform.lowercase() -> R.mipmap.ic_camsite_twi
        else -> -1
    }
}

/**
 * 根据平台返回关键词
 */
fun getPlatformKeyword(platform: String): String {
    // This uses exact equality, unlike the substring tests elsewhere in the file. For CB, STRIP
    // and BONGA, only the first comma-separated keyword is returned.
    return when {
        platform == PlatformType.TESTBED.platform.aesDecrypt() -> PlatformType.TESTBED.keyword.aesDecrypt()
        platform == PlatformType.CB.platform.aesDecrypt() -> PlatformType.CB.keyword.aesDecrypt().split(",")[0]
        platform == PlatformType.CAM.platform.aesDecrypt() -> PlatformType.CAM.keyword.aesDecrypt()
        platform == PlatformType.SODA.platform.aesDecrypt() -> PlatformType.SODA.keyword.aesDecrypt()
        platform == PlatformType.STRIP.platform.aesDecrypt() -> PlatformType.STRIP.keyword.aesDecrypt().split(",")[0]
        platform == PlatformType.BONGA.platform.aesDecrypt() -> PlatformType.BONGA.keyword.aesDecrypt().split(",")[0]
        platform == PlatformType.TWITCH.platform.aesDecrypt() -> twitchLoginUrl()
        platform == PlatformType.MYFREE.platform.aesDecrypt() -> PlatformType.MYFREE.keyword.aesDecrypt()
        else -> ""
    }
}

/**
 * false sorts before true, so records named exactly twitchPlatform come first, then selected
 * records, then logged-in ones. sortedWith is stable, so ties keep their input order.
 */
fun List<PlatformInfo>.sortPlatforms(): List<PlatformInfo> = this
    .sortedWith(compareBy<PlatformInfo> { it.platformName != twitchPlatform }
        .thenByDescending { it.isSelected }
        .thenByDescending { it.isLogin })

/**
 * Every stored record gets updateAt stamped, and only the one whose name matches is selected. That
 * record is replaced by the passed object, so the passed object's field values are what gets
 * saved. If no name matches, platformInfo is not saved and all stored records end up unselected.
 */
suspend fun updatePlatform(platformInfo: PlatformInfo) {
    val list = PlatformManager.query().map { platform ->
        if (platform.platformName == platformInfo.platformName) {
            platformInfo.apply {
                isSelected = true
                updateAt = Date()
            }
        } else {
            platform.apply {
                isSelected = false
                updateAt = Date()
            }
        }
    }.toMutableList()
    PlatformManager.savePlatform(list)
}
