/*
 * Runs the checks on a background executor in a fixed order, stops at the first that matches, and
 * posts one result through ThreadUtils.post. The listener passed in is kept in a shared field,
 * which notifyForbidden reads when a check matches. The allowed case posts to the listener
 * argument directly. connect and handleLink are separate helpers that only log and post their
 * answer.
 */
package com.component.dxfunctionkits

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.util.Log
import com.component.dxutilcode.lib.utils.LanguageUtils
import com.component.dxutilcode.lib.utils.NetworkUtils
import com.component.dxutilcode.lib.utils.ThreadUtils
import com.component.dxutilcode.lib.utils.Utils

/**
 * Checks whether the app may be used on this device: a Simplified-Chinese language, a Chinese
 * region, or a SIM or network operator of the forbidden list each forbid it (the first that
 * matches is the reason). The outcome goes to the listener on the main thread.
 */
object ForbiddenUseApp {

    /**
     * Replaced on each checkForbiddenUse call, so a forbidden result from an earlier check that is
     * still running goes to the newest listener.
     */
    @JvmField
    var forbiddenListener: IForbiddenListener? = null

    /** The mobile operators (MCC+MNC) the app may not be used on. */
    @JvmField
    val forbiddenOperators: List<String> = listOf(
        "46000", "46001", "46002", "46003", "46005", "46006", "46007", "46009", "46011", "46020"
    )

    @JvmStatic
    fun log(msg: String) {
        Log.d("ForbiddenUseApp", msg)
    }

    @JvmStatic
    fun notifyForbidden(appCodeType: AppCodeType, reason: ForbiddenReason) {
        log("notifyForbidden appCode == ${appCodeType.appCode} ; reason == $reason")
        // With no listener stored, the result is only logged.
        val listener = forbiddenListener ?: return
        // isForbidden is always true on this path; the allowed case is posted elsewhere.
        ThreadUtils.post { listener.onResult(true, reason) }
    }

    /** Runs the check for the app; the intent that opened the app is not needed for it. */
    @JvmStatic
    fun checkForbiddenUse(appCodeType: AppCodeType, intent: Intent?, listener: IForbiddenListener) {
        forbiddenListener = listener
        ThreadUtils.getExecutor().execute {
            val language = LanguageUtils.getAppLocale().toLanguageTag()
            // Example: zh-Hans-CN matches by prefix and zh-CN by containment, while zh-TW matches
            // neither. Because language is tested first, zh-CN is reported as LANGUAGE, not
            // REGION.
            val isLanguageForbidden = language.startsWith("zh-Hans") || language.contains("zh-CN")
            log("isLanguageForbidden == $isLanguageForbidden  ; language == $language")
            if (isLanguageForbidden) {
                notifyForbidden(appCodeType, ForbiddenReason.LANGUAGE)
                return@execute
            }
            // The country comes from the same locale and only matters once the language test has
            // passed; for example, en-CN is reported as REGION.
            val country = LanguageUtils.getAppLocale().country
            val isCountryForbidden = country.equals("CN", ignoreCase = true)
            log("isCountryForbidden == $isCountryForbidden  ; country == $country")
            if (isCountryForbidden) {
                notifyForbidden(appCodeType, ForbiddenReason.REGION)
                return@execute
            }
            // A missing telephony service gives empty operator strings, and the empty string is
            // not in the list.
            val telephonyManager = Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val simOperator = telephonyManager?.simOperator.orEmpty()
            val networkOperator = telephonyManager?.networkOperator.orEmpty()
            // Either the SIM's operator or the operator of the registered network forbids use, so
            // being on a listed network counts even with another SIM.
            val isSimForbidden = forbiddenOperators.contains(simOperator) || forbiddenOperators.contains(networkOperator)
            log("isSIMForbidden == $isSimForbidden  ; simOperator == $simOperator ; networkOperator == $networkOperator ; ")
            if (isSimForbidden) {
                notifyForbidden(appCodeType, ForbiddenReason.MOBILE_NETWORK)
            } else {
                // The allowed result goes to the listener argument itself, not to the shared
                // field, with a null reason.
                ThreadUtils.post { listener.onResult(false, null) }
            }
        }
    }

    /** The same check, told only whether use is forbidden. */
    @JvmStatic
    fun checkForbidden(appCodeType: AppCodeType, intent: Intent?, callback: (Boolean) -> Unit) {
        // Adapts the two-argument listener by dropping the reason; the wrapping lambda also
        // replaces forbiddenListener.
        checkForbiddenUse(appCodeType, intent) { isForbidden, _ -> callback(isForbidden) }
    }

    /** Tells whether the app can reach the network. */
    @JvmStatic
    fun connect(appCodeType: AppCodeType, callback: (Boolean) -> Unit) {
        ThreadUtils.getExecutor().execute {
            // Checked on the executor, and the answer is posted back through ThreadUtils.post like
            // the check results.
            val connected = NetworkUtils.isConnected()
            log("connect appCode == ${appCodeType.appCode} ; connected == $connected")
            ThreadUtils.post { callback(connected) }
        }
    }

    /** Hands a link opened for the app code to its handler on the main thread. */
    @JvmStatic
    fun handleLink(appCodeType: AppCodeType, listener: HandleLinkListener, appCode: String) {
        // appCodeType is only logged; the listener receives the appCode string argument, which is
        // not checked against the type.
        log("handleLink appCode == $appCode ; type == $appCodeType")
        ThreadUtils.post { listener.onHandleLink(appCode) }
    }
}
