/*
 * Collects the protocol-acceptance flow and stores each successful, non-empty list as JSON in
 * MMKVStore.protocolHasAcceptJson, logging it first. Failures, null lists and empty lists are
 * dropped, leaving the stored value unchanged. collect suspends until the upstream flow completes,
 * and later emissions overwrite earlier ones.
 */
package com.cylalia.buzzee.common.repository

import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.user.bean.ProtocolHasAccept
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProtocolHasAcceptLaunch(private val flow: Flow<Result<List<ProtocolHasAccept>?>>) {

    suspend fun collect() {
        flow.collect(object : FlowCollector<Result<List<ProtocolHasAccept>?>> {
            override suspend fun emit(value: Result<List<ProtocolHasAccept>?>) {
                if (value.isSuccess) {
                    val data = value.getOrNull()
                    // An empty list is skipped too, so an empty server answer never clears a
                    // previously stored list.
                    if (!data.isNullOrEmpty()) {
                        LogKit.d("UserRepository ProtocolHasAccept: ${listToJson(data)}")
                        MMKVStore.protocolHasAcceptJson = listToJson(data)
                    }

                }
            }

        })
    }

}
