/*
 * Runs on each outgoing request and calls c with fixed string pairs, session tokens and the app
 * version. It also passes the stored access token under "Authorization" and the language from
 * getDefaultLanguage2. Tokens come from WearData's session when present, otherwise from values
 * stored in KvUtils.
 */
package com.cylalia.buzzee.common.network

import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.getDefaultLanguage2
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.wear_data.WearData

class HeaderInterceptor : RequestInterceptor {

    override fun interceptor(request: BaseRequest) {
        // Both tokens are read again on every request, so a session change affects the next
        // request.
        var gToken = WearData.getInstance().userSession.userLoginBean.gtoken
        var xToken = WearData.getInstance().userSession.userLoginBean.x
        val twitchAccessToken = KvUtils.getString("twitch_access_token")
        request.c("BODY-X-TYPE", "2")
        request.c("BODY-X-VERSION", "1.0")
        // An empty session token falls back to the stored value, and both may be empty.
        if (gToken.isEmpty())
            gToken = KvUtils.getString("email_no_verify_status_gtoken")
        request.c("gtoken", gToken)
        if (xToken.isEmpty())
            xToken = KvUtils.getString("email_no_verify_status_x")
        request.c("x", xToken)
        request.c("pf", "landenex-android")
        request.c("ver", WearUtil.appVersion)
        request.c("Client-Id", "YOUR_TWITCH_CLIENT_ID")
        // The "Authorization" pair is skipped entirely when no access token is stored, so an empty
        // "Bearer " value is never sent.
        if (twitchAccessToken.isNotEmpty())
            request.c("Authorization", "Bearer $twitchAccessToken")
        request.c("langkey", getDefaultLanguage2())
    }
}
