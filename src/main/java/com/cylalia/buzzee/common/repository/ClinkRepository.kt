/*
 * Builds the control-link request flows and converts toy lists to and from the link's toy JSON.
 * The request methods only name a method, a NetConfig path and, for creation, the body;
 * netScopeFlow and netScopeFlowNel do the sending and report through Result or Either. toysToJson
 * and getControlToyInfo share one Gson and the same address formatting, so a toy written by the
 * first is found under its own address in the map the second reads back.
 */
package com.cylalia.buzzee.common.repository

import arrow.core.Either
import com.cylalia.buzzee.common.ktx.formatAddress
import com.cylalia.buzzee.common.network.NetConfig
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.netScopeFlow
import com.cylalia.buzzee.common.network.netScopeFlowNel
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.controllink.CamInfo
import com.cylalia.buzzee.wear_data.controllink.ClinkToyInfo
import com.cylalia.buzzee.wear_data.controllink.ControlLinkCreate
import com.cylalia.buzzee.wear_data.controllink.ControlLinkInfo
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow

/**
 * The control-link requests: the control-link socket's config, creating (or reactivating) a link
 * for chosen toys and reading the current link.
 */
class ClinkRepository {

    /** The cam config, which names the control-link socket (cam_socktio_url, socketIoPath). */
    fun getConfigCam(): Flow<Result<CamInfo?>> =
        netScopeFlow<CamInfo?>(RequestMethod.GET, NetConfig.CONFIG_CAM)

    /**
     * Creates a link lasting timeSeconds (-1 for no limit) for the toys in broadcastRoom;
     * isResetActivate 1 reactivates the last link instead.
     */
    fun clinkCreate(
        timeSeconds: Int,
        toys: List<ToyProfile>,
        broadcastRoom: String,
        isResetActivate: Int,
    ): Flow<Either<NetException, ControlLinkCreate?>> =
        netScopeFlowNel(RequestMethod.POST_JSON, NetConfig.CLINK_CREATE) {
            // toyJson carries the text that toysToJson returns, so the toy list goes inside the
            // body as one string value.
            requestParams(
                "time" to timeSeconds,
                "toyJson" to toysToJson(toys),
                "broadcastRoom" to broadcastRoom,
                "isResetActivate" to isResetActivate,
            )
        }

    /** The user's current link. */
    fun clinkGet(): Flow<Result<ControlLinkInfo>> =
        netScopeFlow<ControlLinkInfo>(RequestMethod.GET, NetConfig.CLINK_GET)

    /**
     * In toysToJson, id and macAddress both carry the lowercase formatted address, and version and
     * fVersion the same version text; connecting is false only when connectType is 2.
     */
    companion object {
        // One Gson serves both directions, and Gson instances are thread-safe, so either helper
        // can run on any thread.
        private val gson = Gson()

        /** The toys as the control link's JSON list, one entry per toy. */
        @JvmStatic
        fun toysToJson(toys: List<ToyProfile>): String = gson.toJson(toys.map { toy ->
            ClinkToyInfo(
                battery = toy.batteryLevel,
                connecting = toy.connectType != 2,
                fVersion = toy.version.toString(),
                id = toy.address.formatAddress().lowercase(),
                macAddress = toy.address.formatAddress().lowercase(),
                name = toy.name,
                nameLower = toy.name.lowercase(),
                nickName = toy.showName,
                version = toy.version.toString(),
            )
        })

        /**
         * The toys of a control link's toy JSON, by lowercase formatted address; null when the
         * text is empty or not such a list.
         */
        @JvmStatic
        fun getControlToyInfo(toyJson: String?): Map<String, Any?>? {
            // Null and empty text both give null before any parsing is tried.
            if (toyJson.isNullOrEmpty()) return null
            // Malformed JSON makes fromJson throw, and runCatching turns that into null. The JSON
            // literal null also parses to null, and the elvis returns null in both cases.
            val list: List<ClinkToyInfo> = runCatching {
                gson.fromJson<List<ClinkToyInfo>>(toyJson, object : TypeToken<List<ClinkToyInfo>>() {}.type)
            }.getOrNull() ?: return null
            // A key is macAddress, or id when macAddress is empty, formatted and lowercased as in
            // toysToJson. When two entries share a key, associateBy keeps the later one. The
            // values are the ClinkToyInfo entries themselves.
            return list.associateBy { it.macAddress.ifEmpty { it.id }.formatAddress().lowercase() }
        }
    }
}
