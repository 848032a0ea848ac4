package com.allania.landenex.login.ui.activity

import android.util.DisplayMetrics
import com.component.dxfunctionkits.AppCodeType
import com.component.dxhyttoutils.lib.listener.DeviceIdCallback
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.forbidden.ForbiddenKit
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.manager.base.BaseLogManager

class AppHelper : DeviceIdCallback {

    companion object {
        @JvmStatic
        fun getDisplayMetrics2(): DisplayMetrics {
            val context = getApplication()
            return context.resources.displayMetrics
        }
    }

    /**
     * The device id becomes the log user key before ForbiddenKit is set up with the HTTPS server
     * and this app's code.
     */
    override fun onDeviceIdReceived(androidId: String) {
        BaseLogManager.setUserIdKey(androidId)
        ForbiddenKit.initWebSdk(WearUtil.APP_SERVER_HTTPS)
        ForbiddenKit.initServerConfig(getApplication(), AppCodeType.LANDENEX)
    }
}
