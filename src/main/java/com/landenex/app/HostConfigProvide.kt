/*
 * Writes the global service host URLs held in WearUtil. loadServerConfig parses an AppServer JSON
 * stored in MMKVStore and copies its four hosts, then sets the two Twitch hosts to fixed values.
 * The three apply methods each assign the same eight fixed URLs, including the two site hosts that
 * loadServerConfig never touches.
 */
package com.landenex.app

import com.cylalia.buzzee.common.network.RequestHelpers
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.cylalia.base.module.IConfigProvide
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.datasource.AppServer
import com.cylalia.buzzee.common.mmkv.MMKVStore

class HostConfigProvide : IConfigProvide {

    fun loadServerConfig() {
        val confStr: String = MMKVStore.serverConfig

        // If parsing throws JsonSyntaxException, conf stays null, a warning is logged, and the
        // four config-driven hosts keep whatever values they held before.
        var conf: AppServer? = null
        try {
            val type = object : TypeToken<AppServer>() {}.type
            conf = JSONUtils.getGson().fromJson(confStr, type)
        } catch (e: JsonSyntaxException) {
            RequestHelpers.warn("数据解析异常: ", e.message, "JSONUtils");
        }

        // Only apps, multiLanguage, apps2 and log come from the stored config. The site hosts must
        // come from one of the apply methods.
        conf?.let {
            WearUtil.appsHost = it.apps
            WearUtil.multiLanguageHost = it.multiLanguage
            WearUtil.apps2Host = it.apps2
            WearUtil.logHost = it.log
        }

        // The Twitch hosts are written whether or not the stored config parsed.
        WearUtil.twitchIdHost = "https://id.twitch.tv"
        WearUtil.twitchApiHost = "https://api.twitch.tv"
    }

    fun applyDefaultHosts() {
        WearUtil.appsHost = "https://apps.vendor-api.example" // app host
        WearUtil.multiLanguageHost = "https://date.vendor-api.example"; // web 多语言
        WearUtil.apps2Host = "https://apps2.vendor-api.example"
        WearUtil.logHost = "https://log.vendor-api.example"
        WearUtil.twitchIdHost = "https://id.twitch.tv"
        WearUtil.twitchApiHost = "https://api.twitch.tv"
        WearUtil.siteApiHost = "https://api.streamsite.example"
        WearUtil.siteWebHost = "https://streamsite.example"
    }

    /**
     * Assigns exactly the values of applyDefaultHosts, so calling either one leaves WearUtil in
     * the same state.
     */
    fun applyBackupHosts() {
        WearUtil.appsHost = "https://apps.vendor-api.example"
        WearUtil.multiLanguageHost = "https://date.vendor-api.example";
        WearUtil.apps2Host = "https://apps2.vendor-api.example"
        WearUtil.logHost = "https://log.vendor-api.example"
        WearUtil.twitchIdHost = "https://id.twitch.tv"
        WearUtil.twitchApiHost = "https://api.twitch.tv"
        WearUtil.siteApiHost = "https://api.streamsite.example"
        WearUtil.siteWebHost = "https://streamsite.example"
    }

    /**
     * Also matches applyDefaultHosts value for value.
     */
    fun applyFallbackHosts() {
        WearUtil.appsHost = "https://apps.vendor-api.example"
        WearUtil.multiLanguageHost = "https://date.vendor-api.example";
        WearUtil.apps2Host = "https://apps2.vendor-api.example"
        WearUtil.logHost = "https://log.vendor-api.example"
        WearUtil.twitchIdHost = "https://id.twitch.tv"
        WearUtil.twitchApiHost = "https://api.twitch.tv"
        WearUtil.siteApiHost = "https://api.streamsite.example"
        WearUtil.siteWebHost = "https://streamsite.example"
    }
}
