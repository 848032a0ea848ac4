/*
 * Puts platform names, platform records, per-site rules and account checks behind the function
 * names that callers use. localPlatform searches the records that PlatformManager returns for the
 * first one with a matching name, and otherwise builds a fresh record. Toy marks persist in the
 * default MMKV store, under a key built from the toy's address.
 */
package com.cylalia.buzzee.common.ktx

import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.mmkv.MMKVOwner
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

// The platform names (see PlatformKt), under the call forms their callers use.

fun getMyfreePlatform(): String = myfreePlatform
fun getTwitchPlatform(): String = twitchPlatform
/**
 * Returns the same value as getTwitchPlatform.
 */
fun getTwitchPlatformName(): String = twitchPlatform
fun getStripPlatform(): String = stripPlatform
fun getSodaPlatform(): String = sodaPlatform
fun getCbPlatform(): String = cbPlatform
fun getCamPlatform(): String = camPlatform
fun getBongaPlatform(): String = bongaPlatform
fun getTestbedPlatform(): String = testbedPlatform

/** The site of a URL, given the platform's domain name (see plantSite). */
fun getSiteForUrl(domainName: String, url: String): String = domainName.plantSite(url)

/** A new platform record for the given name, with no account, login or token. */
fun createPlatform(platformName: String): PlatformInfo = createPlatformInfo(platformName)

/** The stored record of the platform with this name, or a new one when none is stored. */
fun localPlatform(platformName: String): PlatformInfo =
    PlatformManager.query().firstOrNull { it.platformName == platformName } ?: createPlatformInfo(platformName)

// Rules by site (see RulesPanel) --------------------------------------------------------------------

fun findRuleBySite(site: String): RuleData? = find(site)

/**
 * Without this JvmName, both this extension and the top-level findRuleBySite would compile to a
 * static method taking a String, and their JVM signatures would clash.
 */
@JvmName("findRuleBySiteOf")
fun String.findRuleBySite(): RuleData? = find(this)

/** Stores the rule of a site (null removes it) and returns all rules. */
fun putRule(site: String, rule: RuleData?): ArrayList<RuleData> = put(site, rule)

/**
 * Does the same as putRule, under another name.
 */
fun setPlatformRule(site: String, rule: RuleData?): ArrayList<RuleData> = put(site, rule)

/**
 * Each read goes through the getter again, so callers receive whatever rules currently returns.
 */
val platformRules: ArrayList<RuleData>
    get() = rules

/** The rule a platform without its own gets: the bundled default config (null if unreadable). */
val defaultRule: RuleData?
    get() = loadDefaultConfigRules()

// Account and toys -----------------------------------------------------------------------------------

fun isLogin(): Boolean = isLoggedIn()

/** The account section of the settings panel is shown to logged-in users. */
fun isAccountSectionEnabled(): Boolean = isLoggedIn()

/**
 * Lower-casing makes the key ignore letter case, so addresses "AB" and "ab" share one mark.
 */
private fun ToyProfile.markKey() = "toy_marked_" + address.lowercase()

/** Whether the toy was already marked as seen in the settings panel. */
fun isToyMarked(toy: ToyProfile): Boolean = MMKVOwner.mmkv.decodeBool(toy.markKey(), false)

/**
 * Nothing here clears a mark, so once it is set, isToyMarked stays true for that address.
 */
fun markToy(toy: ToyProfile) {
    MMKVOwner.mmkv.encode(toy.markKey(), true)
}

