/*
 * Collects a flow of policy-list results and caches each successful list in MMKVStore as
 * unencrypted JSON, overwriting the stored value each time; failures are dropped, and the scope
 * parameter is not used.
 */
package com.cylalia.buzzee.common.repository

import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.user.bean.PolicyList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集政策列表
 */
internal suspend fun collectPolicyList(
    scope: CoroutineScope,
    flow: Flow<Result<List<PolicyList>>>) {
    flow.collect(object : FlowCollector<Result<List<PolicyList>>> {
        override suspend fun emit(value: Result<List<PolicyList>>) {
            // A failed result leaves the previously stored JSON untouched, so the cache keeps the
            // last good list.
            if (value.isSuccess){
                //官方通告列表 不加密
                val data = value.getOrThrow()
                val json = data.listToJson()
                MMKVStore.policyListJson = json
            }
        }
    })
}
