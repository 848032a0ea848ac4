/*
 * Reads the signed-in state and the disguise choice, and refreshes the app config from the
 * network. User data comes from the user session held by WearData. The disguise flags come from
 * local key-value storage and are read fresh on each call to isToDisguise, which isLight simply
 * negates.
 */
package com.cylalia.buzzee.common.ktx

import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.common.mmkv.MMKVOwner
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.network.NetConfig
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.netScopeFlow
import com.cylalia.buzzee.common.scope.launchIn
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.app.bean.AppConfigBean
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean

/**
 * Asks the app host for the app's config (the password key, the input rules, the policy pages)
 * and keeps it in the app session; a failed request keeps the config held before.
 */
fun refreshAppConfig() {
    // Only a non-null result replaces the session's config, and a null one leaves the stored
    // config unchanged.
    NetRequestBuilder<AppConfigBean>(RequestMethod.GET, NetConfig.APP_CONFIG).netScopeFlow().launchIn { config ->
        if (config != null) WearData.getInstance().appSession.appConfigBean = config
    }
}

fun currentUserLoginBean(): UserLoginBean = WearData.getInstance().userSession.userLoginBean

/**
 * True only when a login bean exists and its gtoken is non-null and non-empty, so a bean with
 * gtoken "" counts as logged out.
 */
fun isLoggedIn(): Boolean = WearData.getInstance().userSession.userLoginBean?.gtoken?.isNotEmpty() == true

// 未保存过时视为匹配
fun String?.matchesStoredEmail(): Boolean =
    this == (MMKVStore.storedEmail ?: "") || (MMKVStore.storedEmail ?: "").isEmpty()

/**
 * 根据本地记录的使用状态判断是否伪装
 */
fun isToDisguise(): Boolean {
    val feedbackUnlock = KvUtils.getInt("feedback_unlock")
    val isFirstConnectToy = KvUtils.getInt("connect_toy")
    currentUserEmail()
    val scanCodeToLogin = MMKVOwner.mmkv.decodeInt("add_platform_to_login", 0)
    currentUserEmail()
    val addPlatformToLogin = MMKVOwner.mmkv.decodeInt("add_platform_to_login", 0)
    currentUserEmail()
    val hasConnectApp = MMKVOwner.mmkv.decodeInt("has_connect_app", 0)
    currentUserEmail()
    val connectUsed = MMKVOwner.mmkv.decodeInt("connect_used", 0)
    currentUserEmail()
    val removedDisguising = MMKVOwner.mmkv.decodeInt("removed_disguising", 0)
    // Writes every value read to the debug log, one per line, and trimIndent drops the blank last
    // line.
    LogKit.d(
        ("isToDisguise \n            " +
                "|feedbackUnlock:$feedbackUnlock\n            " +
                "|isFirstConnectToy:$isFirstConnectToy\n            " +
                "|scanCodeToLogin:$scanCodeToLogin\n            " +
                "|hasConnectApp:$hasConnectApp\n            " +
                "|addPlatformToLogin:$addPlatformToLogin\n            " +
                "|addPlatformToLogin:$addPlatformToLogin\n            " +
                "|connectUsed:$connectUsed\n            " +
                "|removedDisguising:$removedDisguising\n            ")
            .trimIndent()
    )

    // True when any of feedbackUnlock, isFirstConnectToy, scanCodeToLogin, addPlatformToLogin or
    // hasConnectApp is non-zero, while connectUsed and removedDisguising only reach the log. When
    // every value read is 0 the result is false, so isLight then returns true.
    return scanCodeToLogin != 0 || addPlatformToLogin != 0 || isFirstConnectToy != 0 || feedbackUnlock != 0 ||hasConnectApp != 0
}

/** Light mode: the disguised app (isToDisguise false), which keeps to the camera preview. */
fun isLight(): Boolean = !isToDisguise()

/**
 * Never null: it falls back to "" when no one is logged in or the bean has no email.
 */
fun currentUserEmail() = WearData.getInstance().userSession.userLoginBean?.userEmail ?: ""
