/*
 * Builds and posts exception-log uploads. sendExceptionLog fills a string map with identity,
 * session, version and device fields, adds a language code and a network-type label, then posts it
 * through NetworkUtil.executePostZip to the logs endpoint with the caller's callback. The label
 * comes from ConnectivityManager: the active network first, then Wi-Fi, then mobile data.
 */
package com.cylalia.buzzee.common.model

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import android.text.TextUtils

import com.component.dxutilcode.lib.utils.LanguageUtils
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.manager.LogManager
import com.cylalia.buzzee.common.manager.base.BaseLogManager
import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.repository.LogRepository
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.utils.AESUtil

import java.util.Locale

object LogManagerModel {
    /**
     * Holds the Lazy wrapper, not the repository: callers read logRepository.value, and the
     * LogRepository is built on that first read.
     */
    val logRepository = lazy {
        LogRepository()
    }

    /**
     * Falls back to a fixed placeholder address when the session email is null or empty, so the
     * result is never empty.
     */
    fun getUserEmail2(): String {
        var email = WearData.getInstance().userSession.userLoginBean.userEmail
        if (TextUtils.isEmpty(email)) {
            email = "noemail@mail.example"
        }
        return email
    }

    @JvmStatic
    fun sendExceptionLog(email: String?, content: String, callback: ResponseCallback<String>?) {
        // Null or empty content sends nothing, and the callback is never invoked.
        if (TextUtils.isEmpty(content)) {
            return
        }
        // The email goes through AESUtil.encryptEmail before it enters the map, and the model
        // field joins the device model and OS release with a semicolon.
        val parameters: MutableMap<String, String?> = mutableMapOf(
            "email" to AESUtil.encryptEmail(email),
            "text" to content,
            "platform" to "android",
            "appType" to "landenex",
            "sessionId" to BaseLogManager.sessionId,
            "deviceId" to BaseLogManager.getUserId(),
            "openId" to BaseLogManager.openId,
            "version" to WearUtil.getSoftwareVersionCode().toString(),
            "model" to android.os.Build.MODEL + ";" + android.os.Build.VERSION.RELEASE
        )
        val locale = LanguageUtils.b()
        var language = locale.language
        language = language ?: "en"
        // Chinese locales whose country code is neither ch nor cn are reported as zh-tw; for
        // example zh with country HK gives zh-tw, while zh with CN stays zh.
        if ("zh" == language.lowercase(Locale.getDefault())) {
            val country = locale.country.lowercase(Locale.getDefault())
            if ("ch" != country && "cn" != country) {
                language = "zh-tw"
            }
        }
        parameters["language"] = language
        val cm = getApplication()
            .getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager?
        val info = cm?.activeNetworkInfo
        var phoneType = "no_network"
        // With no connectivity service, no active network or an unavailable one, the log is still
        // sent, labelled no_network.
        if (cm == null || info == null || !info.isAvailable) {
            parameters["nettype"] = phoneType
            NetworkUtil.getInstance().executePostZip(
                "/wear/logsNewV3", parameters.appendMapParameter(), callback
            )
            return
        }
        // Wi-Fi takes precedence over mobile data
        val wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val wifiState = wifi?.state
        if (wifi != null && (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING)) {
            phoneType = "wifi"
        } else {
            // mobile data
            val gprs = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            if (gprs != null) {
                val gprsState = gprs.state
                val name = gprs.subtypeName
                // A missing mobile network, a null state, or a state other than connected or
                // connecting all give no_network_default.
                if (gprsState == null) {
                    phoneType = "no_network_default"
                } else {
                    // map the active network's subtype to its generation
                    if (gprsState == NetworkInfo.State.CONNECTED || gprsState == NetworkInfo.State.CONNECTING) {
                        // The generation comes from the active network's subtype, while the suffix
                        // is the mobile network's subtype name; for example LTE with name LTE
                        // gives 4G_LTE, an unlisted subtype named WCDMA gives 3G_WCDMA, and any
                        // other name gives UNKNOW_ followed by that name.
                        when (info.subtype) {
                            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GPRS -> phoneType =
                                "2G_$name"

                            TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_UMTS -> phoneType =
                                "3G_$name"

                            TelephonyManager.NETWORK_TYPE_LTE -> phoneType = "4G_$name"
                            TelephonyManager.NETWORK_TYPE_NR -> phoneType = "5G_$name"
                            else -> phoneType =
                                if (name.equals(
                                        "TD-SCDMA", ignoreCase = true
                                    ) || name.equals(
                                        "WCDMA", ignoreCase = true
                                    ) || name.equals("CDMA2000", ignoreCase = true)
                                ) {
                                    "3G_$name"
                                } else {
                                    "UNKNOW_$name"
                                }
                        }
                    } else {
                        phoneType = "no_network_default"
                    }
                }
            } else {
                phoneType = "no_network_default"
            }
        }
        // Same upload call as the no-network path, now with the detected label.
        parameters["nettype"] = phoneType
        NetworkUtil.getInstance().executePostZip(
            "/wear/logsNewV3", parameters.appendMapParameter(), callback
        )
    }
}
