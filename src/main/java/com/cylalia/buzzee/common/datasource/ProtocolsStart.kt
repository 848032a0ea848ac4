/*
 * Parses the stored JSON list with Gson and returns a new ArrayList of the entries whose hasAccept
 * is false.
 */
package com.cylalia.buzzee.common.datasource

import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.user.bean.ProtocolHasAccept
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The policies of the stored /protocol/hasAccept answer (ProtocolHasAcceptLaunch) that the user has
 * not accepted yet; the splash sends a logged-in user to accept them when there are any.
 */
fun acceptedProtocols(): List<ProtocolHasAccept> {
    // No stored JSON gives an empty list.
    val json = MMKVStore.protocolHasAcceptJson ?: return arrayListOf()
    // runCatching catches malformed JSON, and a JSON null parses to null; orEmpty turns either
    // case into an empty result.
    val all: ArrayList<ProtocolHasAccept>? = runCatching {
        Gson().fromJson<ArrayList<ProtocolHasAccept>>(json, object : TypeToken<ArrayList<ProtocolHasAccept>>() {}.type)
    }.getOrNull()
    return all.orEmpty().filterTo(ArrayList()) { !it.hasAccept }
}
