/*
 * Each property maps to one key in the default MMKV store and reads it fresh on every access, so a
 * write is seen at once by every reader. Strings go through string and putString, where writing
 * null deletes the key. Objects are stored as Gson JSON through json and putJson. Booleans, ints
 * and longs are encoded directly, with a fallback value used when the key is absent.
 */
package com.cylalia.buzzee.common.mmkv

import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade
import com.cylalia.buzzee.wear_data.controllink.ControlLinkCreate
import com.cylalia.buzzee.wear_data.enums.ClinkTimeUnit
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * The preferences the app keeps in MMKV, one property per stored value. Several callers name the
 * same value differently (email, userEmail, lastEmail, ...): those names read and write one key.
 */
object MMKVStore {
    /**
     * A getter rather than a stored field, so every access goes back through MMKVOwner.
     */
    private val kv: MMKV
        get() = MMKVOwner.kv
    /**
     * Gson instances are thread-safe, so this one instance serves every JSON read and write.
     */
    private val gson = Gson()

    /**
     * Passing null as the fallback means a missing key reads as null rather than as some other
     * value.
     */
    private fun string(key: String): String? = kv.decodeString(key, null)
    private fun putString(key: String, value: String?) {
        // Removing the key on null means a cleared value reads back as null, the same as one never
        // written.
        if (value == null) kv.removeValueForKey(key) else kv.encode(key, value)
    }

    private inline fun <reified T> json(key: String): T? =
        string(key)?.let { runCatching { gson.fromJson(it, T::class.java) }.getOrNull() }

    /**
     * A null value reaches putString as null and removes the key, so assigning null to any JSON
     * property clears it.
     */
    private fun putJson(key: String, value: Any?) = putString(key, value?.let { gson.toJson(it) })

    // Account ----------------------------------------------------------------------------------

    /** The email last used to log in. */
    var email: String?
        get() = string("last_login_email")
        set(value) = putString("last_login_email", value)
    /**
     * Reads and writes the same key as email, as storedEmail and lastEmail below also do.
     */
    var userEmail: String?
        get() = email
        set(value) { email = value }
    var storedEmail: String?
        get() = email
        set(value) { email = value }
    var lastEmail: String?
        get() = email
        set(value) { email = value }

    /**
     * All four save functions assign email and differ only in name. Passing null removes the
     * stored address.
     */
    fun saveEmail(email: String?) { this.email = email }
    fun saveUserEmail(email: String?) { this.email = email }
    fun setCurrentEmail(email: String?) { this.email = email }
    fun saveLastLoginEmail(email: String?) { this.email = email }
    /**
     * Returns the stored email, not a separate account key.
     */
    fun getLastAccount(): String? = email

    /** An email waiting to be opened by the email-verification screen. */
    var openEmail: String?
        get() = string("open_email")
        set(value) = putString("open_email", value)

    /**
     * userName and accountUsername below share this key.
     */
    var username: String?
        get() = string("user_name")
        set(value) = putString("user_name", value)
    var userName: String?
        get() = username
        set(value) { username = value }
    var accountUsername: String?
        get() = username
        set(value) { username = value }

    /**
     * Writing null removes the id, so it then reads as null.
     */
    var accountId: String?
        get() = string("account_id")
        set(value) = putString("account_id", value)

    var userToken: String?
        get() = string("user_token")
        set(value) = putString("user_token", value)

    /** The saved password, as the caller encrypted it. */
    var password: String?
        get() = string("saved_password")
        set(value) = putString("saved_password", value)

    fun savePassword(password: String?) { this.password = password }
    /**
     * A missing password reads as an empty string and never as null, unlike the password property.
     */
    fun getSavedPassword(): String = password.orEmpty()

    /**
     * Reads false when the key is absent, so nothing is remembered until true is stored. remember
     * and rememberPassword below share this key.
     */
    var rememberMe: Boolean
        get() = kv.decodeBool("remember_password", false)
        set(value) { kv.encode("remember_password", value) }
    var remember: Boolean
        get() = rememberMe
        set(value) { rememberMe = value }
    var rememberPassword: Boolean
        get() = rememberMe
        set(value) { rememberMe = value }

    /**
     * Returns the same flag as rememberMe.
     */
    fun isRememberPassword(): Boolean = rememberMe

    /**
     * Reads true until clearFirstLogin stores false, and nothing here sets it back to true.
     */
    fun isFirstLogin(): Boolean = kv.decodeBool("first_login", true)
    fun clearFirstLogin() { kv.encode("first_login", false) }

    /**
     * Reads false when never written.
     */
    var isRestoringLogin: Boolean
        get() = kv.decodeBool("restoring_login", false)
        set(value) { kv.encode("restoring_login", value) }

    /**
     * Reads 0 when never set.
     */
    var verifyState: Int
        get() = kv.decodeInt("verify_state", 0)
        set(value) { kv.encode("verify_state", value) }

    /**
     * Kept as raw text, with no JSON parsing here.
     */
    var disguisingDevices: String?
        get() = string("disguising_devices")
        set(value) = putString("disguising_devices", value)

    // App upgrade ------------------------------------------------------------------------------

    var appUpgrade: AppUpgrade?
        get() = json<AppUpgrade>("app_upgrade")
        set(value) = putJson("app_upgrade", value)

    /**
     * saveAppUpgrade, saveAppUpgradeInfo and saveUpgrade all assign appUpgrade, so passing null to
     * any of them clears the stored upgrade.
     */
    fun saveAppUpgrade(upgrade: AppUpgrade?) { appUpgrade = upgrade }
    fun saveAppUpgradeInfo(upgrade: AppUpgrade?) { appUpgrade = upgrade }
    fun saveUpgrade(upgrade: AppUpgrade?) { appUpgrade = upgrade }

    /** When the user last put off an optional upgrade (ms). */
    var upgradeTipTime: Long
        get() = kv.decodeLong("upgrade_cancel_time", 0L)
        set(value) { kv.encode("upgrade_cancel_time", value) }

    /**
     * cancelTime, setCancelTime and saveTimestamp all use upgradeTipTime's key, and a key never
     * written reads as 0.
     */
    fun cancelTime(): Long = upgradeTipTime
    fun setCancelTime(time: Long) { upgradeTipTime = time }
    fun saveTimestamp(time: Long) { upgradeTipTime = time }

    // Server-side settings ---------------------------------------------------------------------

    var crmSetting: String?
        get() = string("crm_setting")
        set(value) = putString("crm_setting", value)
    /**
     * Shares crm_setting with crmSetting.
     */
    var crmSettingJson: String?
        get() = crmSetting
        set(value) { crmSetting = value }

    /**
     * The property's type is non-null, so assigning never removes the key, and an absent key reads
     * as empty text. mCustomServer reads and writes this same server_config key, so setting either
     * one changes both.
     */
    var serverConfig: String
        get() = string("server_config").orEmpty()
        set(value) = putString("server_config", value)

    /**
     * The custom server addresses (JSON of AppServer) set in the environment dialog: the server
     * config that environment 3 loads.
     */
    var mCustomServer: String?
        get() = string("server_config")
        set(value) = putString("server_config", value)

    /**
     * Stored as text rather than a boolean, and a missing key reads as null.
     */
    var mIsLogOpen: String?
        get() = string("is_log_open")
        set(value) = putString("is_log_open", value)

    var privacySwitch: String?
        get() = string("privacy_switch")
        set(value) = putString("privacy_switch", value)
    /**
     * Shares privacy_switch with privacySwitch.
     */
    var privacySwitchStatus: String?
        get() = privacySwitch
        set(value) { privacySwitch = value }

    var hlsVersion: String?
        get() = string("hls_version")
        set(value) = putString("hls_version", value)

    /**
     * The script text is kept under web_js_content, while its version is kept separately in
     * webJsVersion.
     */
    var landeNexMobileJs: String?
        get() = string("web_js_content")
        set(value) = putString("web_js_content", value)

    var webJsVersion: String?
        get() = string("web_js_version")
        set(value) = putString("web_js_version", value)

    // Policies ----------------------------------------------------------------------------------

    var officialPolicy: String?
        get() = string("official_policy")
        set(value) = putString("official_policy", value)
    /**
     * Shares official_policy with officialPolicy.
     */
    var officialPolicyJson: String?
        get() = officialPolicy
        set(value) { officialPolicy = value }

    var policyListJson: String?
        get() = string("policy_list")
        set(value) = putString("policy_list", value)
    /**
     * Shares policy_list with policyListJson.
     */
    var agreementList: String?
        get() = policyListJson
        set(value) { policyListJson = value }

    var protocolHasAcceptJson: String?
        get() = string("protocol_has_accept")
        set(value) = putString("protocol_has_accept", value)
    /**
     * Shares protocol_has_accept with protocolHasAcceptJson.
     */
    var acceptedProtocolJson: String?
        get() = protocolHasAcceptJson
        set(value) { protocolHasAcceptJson = value }

    /**
     * Reads true until false is stored.
     */
    var needsPolicyCheck: Boolean
        get() = kv.decodeBool("needs_policy_check", true)
        set(value) { kv.encode("needs_policy_check", value) }

    // Guides and tips ---------------------------------------------------------------------------

    var isFeedbackExpanded: Boolean
        get() = kv.decodeBool("feedback_expanded", false)
        set(value) { kv.encode("feedback_expanded", value) }

    /**
     * Reads true until false is stored, unlike the flags around it, which read false by default.
     */
    var isShowLeadToConfig: Boolean
        get() = kv.decodeBool("show_lead_to_config", true)
        set(value) { kv.encode("show_lead_to_config", value) }

    /**
     * Reads false when never written. The separate key login_tip_dialog_show below is tracked on
     * its own.
     */
    var loginTipsShown: Boolean
        get() = kv.decodeBool("login_tips_shown", false)
        set(value) { kv.encode("login_tips_shown", value) }

    var hasLoginTipDialogShow: Boolean
        get() = kv.decodeBool("login_tip_dialog_show", false)
        set(value) { kv.encode("login_tip_dialog_show", value) }

    var platformGuideShown: Boolean
        get() = kv.decodeBool("platform_guide_shown", false)
        set(value) { kv.encode("platform_guide_shown", value) }

    var hasGuideAddPlatformNotLogin: Boolean
        get() = kv.decodeBool("guide_add_platform_not_login", false)
        set(value) { kv.encode("guide_add_platform_not_login", value) }

    var needOpenRulesSettingFromHome: Boolean
        get() = kv.decodeBool("open_rules_setting_from_home", false)
        set(value) { kv.encode("open_rules_setting_from_home", value) }

    /**
     * Reads true until false is stored.
     */
    var needUnlockGuide: Boolean
        get() = kv.decodeBool("need_unlock_guide", true)
        set(value) { kv.encode("need_unlock_guide", value) }

    /**
     * Reads 0 when never set.
     */
    var unlockGuideMode: Int
        get() = kv.decodeInt("unlock_guide_mode", 0)
        set(value) { kv.encode("unlock_guide_mode", value) }

    /**
     * Unlike the properties, each of these pairs can only clear its flag, which reads true until
     * then. Nothing here sets it back to true.
     */
    fun needsHomeRulesTips(): Boolean = kv.decodeBool("home_rules_tips", true)
    fun clearHomeRulesTips() { kv.encode("home_rules_tips", false) }

    /**
     * Reads true until the clear function below stores false.
     */
    fun getNeedShowHomeGuideRuleSetting(): Boolean = kv.decodeBool("home_guide_rule_setting", true)
    fun clearNeedShowHomeGuideRuleSetting() { kv.encode("home_guide_rule_setting", false) }

    // Control link ------------------------------------------------------------------------------

    var clinkTimeUnit: ClinkTimeUnit?
        get() = string("clink_time_unit")?.let { name -> ClinkTimeUnit.entries.firstOrNull { it.name == name } }
        set(value) = putString("clink_time_unit", value?.name)

    /** The last control link created. */
    var clinkInfo: ControlLinkCreate?
        get() = json<ControlLinkCreate>("clink_info")
        set(value) = putJson("clink_info", value)
    /**
     * A read-only alias of clinkInfo that reads the JSON under clink_info. A value that fails to
     * parse reads as null.
     */
    val controlLinkCreate: ControlLinkCreate?
        get() = clinkInfo
}
