/*
 * Builds a type-to-URL lookup for policy documents from the MMKV cache. When the cache gives
 * nothing usable, it falls back to a built-in list.
 */
package com.cylalia.buzzee.common.datasource

import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.decryptString
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.user.bean.PolicyList

object Agreement {
    /**
     * Filled once, when the object is first accessed, so later cache changes are not seen. Keys
     * keep list order; a repeated type keeps its first position but holds the last URL.
     */
    val policyUrls: LinkedHashMap<String, String> =
        getAgreementList().associateByTo(LinkedHashMap(), { it.type }, { it.url })

    private fun getAgreementList(): List<PolicyList> {
        val agreementJson = MMKVStore.agreementList
        var agreementList =
            JSONUtils.fromJson2List<PolicyList>(agreementJson)
        // A null parse and an empty list both lead to the three built-in entries, whose URLs go
        // through decryptString.
        if (agreementList.isNullOrEmpty()) {
            // 本地没有缓存时使用内置的协议地址
            agreementList = arrayListOf(
                PolicyList(
                    "pramatic-privacy",
                    url = "DTX$714Z230r51hMfO8Y431L5I991yiR2apLeF7tYRcIn6dZBk4EV5xNOqTvuLn-qir8_qkGz2_FxSF7zLMmC3FpTGuPY2pHJ0Ie1HyG-bjB4iXEGggl4t03y4M917k6L95".decryptString()
                ),
                PolicyList(
                    "pramatic-terms",
                    url = "DTX$71a94U7nVJmk3t6Hr26427hkvhZQQwA1sPTfXc2oUJBnNNIh8QJK2NSDJwpVxNXpESUHKawGV1qRA71T_Zxz6xmx_L23U6E41hb8tx7an8TKQcA3u1aKrD337O3Tf37".decryptString()
                ),
                PolicyList(
                    "pramatic-end-user",
                    url = "DTX$7163C8d78r4666VW3fvZy216lebcmHw5_A_KjL7IsrhqwUnlwVL4wbNEaaqNT_A28LlLWoN3MDfPNr799CkZXPkZ877Ppx4mz7HwdE2Q4w8DKDg7kA746563K5u0671".decryptString()
                )
            )
        }
        LogKit.d("getAgreementList: ${
            agreementList.listToJson()
        }")
        return agreementList
    }
}
