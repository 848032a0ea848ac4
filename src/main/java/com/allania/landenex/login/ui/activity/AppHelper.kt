/*
 * Exposes the application's display metrics and a path from a failed request to its builder's
 * onError as static members callable from Java. It also serves as the DeviceIdCallback that
 * records a received device id for logging, then starts the web SDK and server config.
 */
package com.allania.landenex.login.ui.activity

import android.util.DisplayMetrics
import com.component.dxfunctionkits.AppCodeType
import com.component.dxhyttoutils.lib.listener.DeviceIdCallback
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.forbidden.ForbiddenKit
import com.cylalia.buzzee.common.forbidden.initServerConfig
import com.cylalia.buzzee.common.forbidden.initWebSdk
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.manager.base.BaseLogManager
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common_bean.exception.NetException
import kotlinx.coroutines.CoroutineScope

class AppHelper : DeviceIdCallback {

    companion object {
        @JvmStatic
        fun getDisplayMetrics2(): DisplayMetrics {
            // Uses the application context, so no activity is needed to call this.
            val context = getApplication()
            return context.resources.displayMetrics
        }

        @JvmStatic
        fun getDisplayMetrics(): DisplayMetrics = getDisplayMetrics2()

        /**
         * Hands a failed request's error to the request builder's onError. The caller has already
         * sent the failure to its flow (scope) and keeps it open.
         */
        @JvmStatic
        fun dispatchError(callback: NetRequestBuilder<*>, e: NetException?, scope: CoroutineScope?, cause: Throwable?) {
            // e is passed through as is, so onError receives null when e is null.
            callback.onError.invoke(e)
        }
    }

    override fun onDeviceIdReceived(androidId: String) {
        // The id is stored as the log user key before the two ForbiddenKit setup calls run.
        BaseLogManager.userIdKey = androidId
        ForbiddenKit.initWebSdk(WearUtil.APP_SERVER_HTTPS)
        ForbiddenKit.initServerConfig(getApplication(), AppCodeType.LANDENEX)
    }
}

/** See AppHelper.dispatchError. */
fun dispatchError(callback: NetRequestBuilder<*>, e: NetException?, scope: CoroutineScope?, cause: Throwable?) =
    AppHelper.dispatchError(callback, e, scope, cause)
