/*
 * Collects official-policy results and stores each successful bean in MMKVStore as encrypted JSON
 * before handing it to onSuccess. A failed result instead overwrites the stored value with a fixed
 * string, so every emission replaces the cache. The scope parameter is unused.
 */
package com.cylalia.buzzee.common.repository

import com.cylalia.buzzee.common.ktx.encryptString
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.user.bean.OfficialPolicyBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集协议路径
 */
private suspend fun collectProtocolPath(
    scope: CoroutineScope,
    flow: Flow<Result<OfficialPolicyBean>>,
    onSuccess: (OfficialPolicyBean) -> Unit
) {
    flow.collect(object : FlowCollector<Result<OfficialPolicyBean>> {
        override suspend fun emit(value: Result<OfficialPolicyBean>) {
            if (value.isSuccess) {
                // A success carrying a null value is skipped entirely. Otherwise the store is
                // written before onSuccess runs, so the callback sees the new value if it reads
                // MMKVStore.
                value.getOrNull()?.let {
                    val responseJson = it.toJson()
                    MMKVStore.officialPolicy = responseJson.encryptString()
                    onSuccess.invoke(it)
                }
            }
            // On failure the cached value is replaced with a constant rather than cleared, and
            // onSuccess is not called.
            value.exceptionOrNull()?.let {
                MMKVStore.officialPolicy =
                    "DTX\$71x1PaY87708w9bnz2m47NP6j2Mj2Z_KhI6-N9FKZt29vdxnzD4XduiFngVf38vCA7rJYCvt_4P50wJOOG3rhQlOB9NFvCZaBHD1ZDbZiuEtraOnicIGK9XtgEbEyOWIXaQfj07kNf0a0q2m9OgX8wruP36HTJ8Hv558l_YJhxy6SPo8sa--TViixsAYBe4PuTythk5lRss0vBwtHSqAJuZ2pIlnpqgn0SsX6FvSmuVM42Q2I99V6K636u39fy5"
            }
        }
    })
}
