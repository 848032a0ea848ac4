/*
 * Maps a web address to one of a fixed set of platform keys, builds or refreshes the stored
 * PlatformInfo record for that key, and reads the stored and bundled platform lists back for
 * display. addPlatform relies on getPlatformKey and a per-platform login page lookup, then passes
 * the record to PlatformManager; getPlatformList and getSelectedPlatform read from the same store.
 * getPlatformDatas and getSupportPlatforms instead parse the bundled website_config.txt asset and
 * give each entry a drawable from getPlatformIcon. Keys are compared by exact string equality
 * against the get...Platform helpers, so each list and branch accepts only the platforms it names.
 */
package com.allania.landenex.utils

import android.content.Context
import android.text.TextUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.allania.landenex.R
import com.cylalia.base.report.ReportManager
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.bean.WebsitePlatform
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.currentUserEmail
import com.cylalia.buzzee.common.ktx.isToDisguise
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.ktx.findMatchingPart
import com.cylalia.buzzee.common.ktx.getBongaPlatform
import com.cylalia.buzzee.common.ktx.getCamPlatform
import com.cylalia.buzzee.common.ktx.getCbPlatform
import com.cylalia.buzzee.common.ktx.getMyfreePlatform
import com.cylalia.buzzee.common.ktx.getSiteForUrl
import com.cylalia.buzzee.common.ktx.getSodaPlatform
import com.cylalia.buzzee.common.ktx.getStripPlatform
import com.cylalia.buzzee.common.ktx.getTestbedPlatform
import com.cylalia.buzzee.common.ktx.getTwitchPlatform
import com.cylalia.buzzee.common.ktx.matchesKeyword
import com.cylalia.buzzee.common.ktx.loadDefaultConfigRules
import com.cylalia.buzzee.common.ktx.decryptString
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.utils.ContextChecker
import com.cylalia.buzzee.common.utils.TwitchManger
import com.cylalia.buzzee.wear_data.enums.PlatformType
import com.cylalia.buzzee.wear_data.tracker.RemoveDisguiseType
import java.lang.reflect.Type

object PlatformHelper {
    /**
     * Returns the status code, the platform key and the rules of the saved record; the code is 0
     * in both branches, and the rules are null on the unsupported path.
     */
    @JvmStatic
    fun addPlatform(
        url: String,
        account: String?,
        platformInfo: PlatformInfo?
    ): Triple<Int, String, RuleData?> {
        // A null account becomes an empty string, so the query and the saved record use the same
        // value.
        val accoutStr = account ?: ""

        // Stays empty when url is empty or matches none of the branches below, and is then saved
        // as an empty loginPage.
        var loginUrl: String = ""
        LogKit.forest.d("plantFormKey: ${getPlatformKey(url)}")
        val plantFormKey = getPlatformKey(url)
        // This value feeds getSiteForUrl and the CB, CAM, STRIP and BONGA login lookups, and it is
        // saved on the record.
        val domainName = platformInfo?.vestDomainName ?: ""
        val site = getSiteForUrl(domainName, url)
        if (!TextUtils.isEmpty((url))) {
            // The testbed substring is checked first, as in getPlatformKey, so it wins over any
            // other keyword in the same URL. SODA and MYFREE get a login page here, but
            // getPlatformKey returns an empty key for them, so their URLs still end on the
            // unsupported path.
            if (url.contains(getTestbedPlatform())) {
                loginUrl = (PlatformType.TESTBED.loginPage).decryptString()
            } else if (url.matchesKeyword(PlatformType.CB)) {
                // For keyword platforms the login page is picked from domainName through
                // findMatchingPart, not from the URL itself.
                loginUrl = domainName.findMatchingPart(PlatformType.CB) { it.loginPage }
            } else if (url.matchesKeyword(PlatformType.CAM)) {
                loginUrl = domainName.findMatchingPart(PlatformType.CAM) { it.loginPage }
            } else if (url.contains(getSodaPlatform())) {
                loginUrl = (PlatformType.SODA.loginPage).decryptString()
            } else if (url.matchesKeyword(PlatformType.STRIP)) {
                loginUrl = domainName.findMatchingPart(PlatformType.STRIP) { it.loginPage }
            } else if (url.matchesKeyword(PlatformType.BONGA)) {
                loginUrl = domainName.findMatchingPart(PlatformType.BONGA) { it.loginPage }
            } else if (url.contains(getTwitchPlatform())) {
                loginUrl = getTwitchLoginUrl()
            } else if (url.contains(getMyfreePlatform())) {
                loginUrl = (PlatformType.MYFREE.loginPage).decryptString()
            }
        }
        // The lookup keys on platform, current user email and account, so the same platform under
        // another account is a separate record.
        val platformDb = PlatformManager.query(plantFormKey, currentUserEmail(), accoutStr)
        LogKit.forest.d("PlatformHelper addPlatform platformDb: ${toJson(platformDb)}")
        // Saves only when the key is non-empty and the URL does not begin with the Google prefix,
        // for example a search URL built by UrlUtils.createSearchUrl.
        return if (!url.startsWith("https://www.google.com") && plantFormKey.isNotEmpty()) {
            val platformRuleList: PlatformInfo
            // An existing record is reused: account, status, website, login page and domain are
            // overwritten. Its rules are kept and defaults are loaded only when it has none, while
            // isLogin and userEmail keep their stored values.
            if (platformDb != null) {
                platformRuleList = platformDb
                platformRuleList.account = accoutStr
                platformRuleList.platformStatus = 1
                if (null ==  platformRuleList.platformRules) {
                    platformRuleList.platformRules = loadDefaultConfigRules()?.apply {
                        this.site = platformRuleList.platformName
                    }
                }
                platformRuleList.website = site
                platformRuleList.loginPage = loginUrl
                platformRuleList.vestDomainName = domainName
            } else {
                // A new record is marked logged in and belongs to the current user email; its
                // rules site is the platform key.
                platformRuleList = PlatformInfo().apply {
                    website = site
                    this.loginPage = loginUrl
                    platformName = plantFormKey
                    vestDomainName = domainName
                    isLogin = true
                    this.account = accoutStr
                    platformStatus = 1
                    userEmail = currentUserEmail()
                    if (null == platformRules) {
                        platformRules = loadDefaultConfigRules()?.apply {
                            this.site = plantFormKey
                        }
                    }
                }
            }
            // Adding Twitch is not counted as a disguise use; every other saved platform is.
            if (!isTwitch(plantFormKey)) {
                TrackerManager.countDisguiseUse(RemoveDisguiseType.ADD_CAMSITE)
            }
            ReportManager.logEvent2(
                "add_platform_event",
                "add_result" to "platform add success",
            )
            LogKit.forest.d("PlatformHelper addPlatform RESULT_ADD_SUCCESS")
            LogKit.forest.d("PlatformHelper savePlatform : ${toJson(platformRuleList)}")
            // Saves whichever record was built; the returned rules are read from that same object.
            PlatformManager.savePlatform(platformRuleList)
            Triple(0, plantFormKey, platformRuleList.platformRules)
        } else {
            LogKit.forest.d("PlatformHelper RESULT_NOT_SUPPORT")
            ReportManager.logEvent2(
                "add_platform_event",
                "add_result" to "platform not support",
            )
            // Nothing is saved on this path, but the key, possibly empty, is still returned.
            Triple(0, plantFormKey, null)
        }
    }

    @JvmStatic
    fun getSelectedPlatform() =
        getPlatformList().firstOrNull { it.isSelected && it.isLogin }

    /**
     * Lowercases the input before comparing, so the CB key in upper case still resolves; null,
     * empty or unknown names give -1, and testbed and CB share one icon.
     */
    @JvmStatic
    fun getPlatformIcon(platform: String?) = when {
        TextUtils.isEmpty(platform) -> -1
        platform?.lowercase() == getTestbedPlatform() -> R.mipmap.ic_camsite_ctb

        platform?.lowercase() == getCbPlatform() -> R.mipmap.ic_camsite_ctb
        platform?.lowercase() == getCamPlatform() -> R.mipmap.ic_camsite_cm4
        platform?.lowercase() == getSodaPlatform() -> R.mipmap.ic_camsite_soda
        platform?.lowercase() == getStripPlatform() -> R.mipmap.ic_camsite_strip
        platform?.lowercase() == getMyfreePlatform() -> R.mipmap.ic_camsite_free
        platform?.lowercase() == getBongaPlatform() -> R.mipmap.ic_camsite_bong
        platform?.lowercase() == getTwitchPlatform() -> R.mipmap.ic_camsite_twi

        else -> -1
    }

    @JvmStatic
    fun getPlatformDatas(context: Context): List<PlatformInfo> {
        // An invalid context returns an empty list without reading the asset.
        if (!ContextChecker.checkContext(context)) return emptyList()

        // The asset text goes through decryptString before parsing; a null read is treated as an
        // empty string.
        val configJson = JSONUtils.readAssetText(context, "website_config.txt") {
            (it ?: "").decryptString()
        }
        // Only JsonSyntaxException is caught and logged; it leaves a null wrapper, and the method
        // then returns an empty mutable list.
        val platformWrapper = try {
            val type: Type = object :
                TypeToken<WebsitePlatform?>() {
            }.type
            JSONUtils.gson.fromJson<WebsitePlatform>(configJson, type)
        } catch (e: JsonSyntaxException) {
            LogKit.e("数据解析异常: ${e.message}", "JSONUtils")
            null
        }
        
        // Six names are kept; SODA and MYFREE entries from the asset are dropped.
        return platformWrapper?.data?.filter {
            it.platformName == getCbPlatform()
                    || it.platformName == getStripPlatform()
                    || it.platformName == getCamPlatform()
                    || it.platformName == getBongaPlatform()
                    || it.platformName == getTestbedPlatform()
                    || it.platformName == getTwitchPlatform()
        }?.map {
            // apply changes the parsed objects in place, setting localLogo from the platform name.
            it.apply {
                localLogo = getPlatformIcon(it.platformName)
            }
        }?.toMutableList() ?: mutableListOf()
    }
    
    /**
     * 根据平台名称获取平台类型
     */
    @JvmStatic
    fun getPlatformType(platformName: String): PlatformType {
        // Matches exactly, without lowercasing; the Twitch key is not listed, so it maps to
        // UNDEFINED like any other unknown string.
        return when (platformName) {
            getTestbedPlatform() -> PlatformType.TESTBED
            getCbPlatform() -> PlatformType.CB
            getCamPlatform() -> PlatformType.CAM
            getSodaPlatform() -> PlatformType.SODA
            getStripPlatform() -> PlatformType.STRIP
            getMyfreePlatform() -> PlatformType.MYFREE
            getBongaPlatform() -> PlatformType.BONGA
            else -> PlatformType.UNDEFINED
        }
    }

    /**
     * Parses the same asset as getPlatformDatas but keeps only CB, STRIP, CAM and BONGA, so
     * testbed and Twitch are excluded.
     */
    fun getSupportPlatforms(context: Context): List<PlatformInfo> {
        if (!ContextChecker.checkContext(context)) return emptyList()
        val supportList = mutableListOf<PlatformInfo>()

        val configJson = JSONUtils.readAssetText(context, "website_config.txt") {
            (it ?: "").decryptString()
        }
        val platformWrapper = try {
            val type: Type = object :
                TypeToken<WebsitePlatform?>() {
            }.type
            JSONUtils.gson.fromJson<WebsitePlatform>(configJson, type)
        } catch (e: JsonSyntaxException) {
            LogKit.e("数据解析异常: ${e.message}", "JSONUtils")
            null
        }
        supportList.clear()
        
        return platformWrapper?.data?.filter {
            it.platformName == getCbPlatform()
                    || it.platformName == getStripPlatform()
                    || it.platformName == getCamPlatform()
                    || it.platformName == getBongaPlatform()
        }?.map {
            it.apply {
                localLogo = getPlatformIcon(it.platformName)
            }
        }?.toMutableList() ?: mutableListOf()
    }

    @JvmStatic
    fun isCbOrTestbed(platformName: String?): Boolean {
        // A null or empty name returns false before any comparison.
        if (platformName.isNullOrEmpty()) return false
        return platformName == getCbPlatform() || platformName == getTestbedPlatform()
    }

    /**
     * True for null, empty and unknown names too, since both helpers return false for them.
     */
    fun isOtherPlatform(platformName: String?): Boolean {
        return !isTwitch(platformName) && !isCbOrTestbed(platformName)
    }

    @JvmStatic
    fun isTwitch(platformName: String?): Boolean {
        if (platformName.isNullOrEmpty()) return false
        return platformName == getTwitchPlatform()
    }

    /**
     * The first matching branch wins, so order matters: a URL containing the testbed key yields
     * testbed even if it also matches a keyword, and SODA or MYFREE URLs yield an empty key.
     */
    @JvmStatic
    fun getPlatformKey(url: String?): String {
        return when {
            url.isNullOrEmpty() -> ""
            url.contains(getTestbedPlatform()) -> getTestbedPlatform()
            url.matchesKeyword(PlatformType.CB) -> getCbPlatform()
            url.matchesKeyword(PlatformType.CAM) -> getCamPlatform()
            url.matchesKeyword(PlatformType.STRIP) -> getStripPlatform()
            url.matchesKeyword(PlatformType.BONGA) -> getBongaPlatform()
            url.contains(getTwitchPlatform()) -> getTwitchPlatform()
            else -> ""
        }
    }

    @JvmStatic
    fun getPlatformList(): ArrayList<PlatformInfo> {
        val platformList = PlatformManager.query()
        LogKit.forest.d("PlatformHelper queryPlatformList: ${platformList.size}")

        // 1. 初始化展示列表
        val resultList = mutableListOf<PlatformInfo>()

        // 2. 无数据且未开启伪装时，添加默认Twitch数据
        if (platformList.isEmpty() && !isToDisguise()) {
            // This default Twitch entry is shown only when the store is empty and isToDisguise is
            // false; it is never saved and carries the Twitch icon directly.
            resultList.add(0, PlatformInfo().apply {
                website = (PlatformType.TWITCH.webSite).decryptString()
                loginPage = getTwitchLoginUrl()
                platformName = getTwitchPlatform()
                localLogo = R.mipmap.ic_camsite_twi
            })
        } else {
            // 否则直接添加查询结果
            resultList.addAll(platformList)
        }

        // 3. 确保选中状态唯一
        val selectedItem = resultList.firstOrNull { it.isSelected }
        // Uses the first selected item's name and then sets isSelected by name on every item; for
        // example, with A unselected and B and C selected, only B stays selected, and two records
        // both named B would both stay selected.
        selectedItem?.let { selected ->
            resultList.forEach { item ->
                item.isSelected = selected.platformName == item.platformName
            }
        }

        // 4. 过滤最终展示列表：仅保留指定平台
        return resultList.filterTo(ArrayList()) {
            // Filtering runs after the selection pass, so if the selected item is a platform
            // dropped here, the returned list has nothing selected.
            it.platformName == getCbPlatform()
                    || it.platformName == getStripPlatform()
                    || it.platformName == getCamPlatform()
                    || it.platformName == getBongaPlatform()
                    || it.platformName == getTestbedPlatform()
                    || it.platformName == getTwitchPlatform()
        }
    }

    /**
     * The decrypted login page is a format string that receives a client id and the value from
     * TwitchManger.generateState, which is called again on every invocation.
     */
    @JvmStatic
    fun getTwitchLoginUrl(): String {
        val url = (PlatformType.TWITCH.loginPage).decryptString()
        return String.format(
            url,
            "YOUR_TWITCH_CLIENT_ID",
            TwitchManger.generateState()
        )
    }
}
