/*
 * Handles each bind-toy server result. A success is parsed into a BindToyResponse, and a MAC
 * address is derived from each returned toy's id and looked up among the currently connected toys.
 * Toys whose code is 401, 402 or 403 are disconnected. The rest are queried for a DFU update and
 * flagged if they have no DFU info yet. Failures are only logged.
 */
package com.cylalia.buzzee.common.repository

import android.text.TextUtils
import com.component.dxutilcode.lib.utils.LogUtils
import com.allania.btservice.BleManager
import com.allania.btservice.ToyModel
import com.allania.btservice.bean.BindToyResponse
import com.cylalia.base.utils.JSONUtils
import com.cylalia.buzzee.wear_data.WearData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class OnBindToyResponseCollector(
    val scope: CoroutineScope
) : FlowCollector<Result<String>> {

    override suspend fun emit(value: Result<String>) {
        value.onSuccess {
            LogUtils.f("ToyModel", " onBindToy  response = $it")
            val responseBean: BindToyResponse? = JSONUtils.fromJson(it)
            val toyProfiles =
                responseBean?.data?.toMutableList() ?: ArrayList()
            for (toy in toyProfiles) {
                var macAdd: String
                try {
                    // The MAC address is the third ':'-separated part of the id, colon-formatted if needed
                    macAdd =
                        if (!TextUtils.isEmpty(toy.id) && toy.id.contains(":")) {
                            val split: Array<String> = toy.id.split(":").toTypedArray()
                            if (split.size > 2) {
                                if (!split[2].contains(":")) {
                                    val buffer = StringBuffer()
                                    // Example: for the id "a:b:AABBCCDDEEFF" the third part is
                                    // "AABBCCDDEEFF", and a colon goes before every even index
                                    // after 0, giving "AA:BB:CC:DD:EE:FF".
                                    for (i in split[2].indices) {
                                        if (i > 0 && i % 2 == 0) {
                                            buffer.append(":")
                                        }
                                        buffer.append(split[2][i])
                                    }
                                    buffer.toString()
                                } else {
                                    split[2]
                                }
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                    macAdd = ""
                }
                // The lookup misses for an empty MAC (no id, fewer than three parts, or a parse
                // exception) and for toys not currently connected, and those toys are skipped.
                val localToyProfile = WearData.getInstance().toySession.nowConnectedMap[macAdd]
                if (null == localToyProfile) {
                    continue
                }
                when (toy.code) {
                    "401", "402", "403" -> {
                        BleManager.getInstance().disconnect(localToyProfile)
                        continue
                    }

                    else -> {}
                }

                // isRequestDfuInfo is set even when deviceType is null and no query is sent.
                if (localToyProfile.dfuBean == null) {
                    localToyProfile.deviceType?.let { ToyModel.queryNeedUpdateDFU(macAdd, it) }
                    localToyProfile.isRequestDfuInfo = true
                }
            }
        }

        value.onFailure {
            LogUtils.c("ToyModel", " onBindToy  NetException = ${it.message}")
        }
    }
}
