/*
 * Collects CRMSettingBean results, and for each success logs the bean as JSON and saves that JSON
 * in MMKVStore.crmSetting. Failures are dropped without any action.
 */
package com.cylalia.buzzee.common.repository

import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.user.bean.CRMSettingBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class CrnSettingCollector<T>(
    private val scope: CoroutineScope,
    private val callback: (CRMSettingBean) -> Unit,
) : FlowCollector<Result<CRMSettingBean>> {
    override suspend fun emit(value: Result<CRMSettingBean>) {
        // The callback runs both before and after the JSON is stored, so it fires twice for each
        // success.
        value.fold(
            onSuccess = { entity ->
                callback.invoke(entity)
                LogKit.forest.d("UserRepository getCRNSetting: ${entity.toJson()}")
                MMKVStore.crmSetting = entity.toJson()
                callback.invoke(entity)
            },
            onFailure = {}
        )
    }
}
