/*
 * Top-level accessors read policy URLs from Agreement's lookup, decode the official policy from
 * the cache or a built-in string, and return accepted protocols from the cache.
 */
@file:JvmName("AgreementKt")

package com.cylalia.buzzee.common.datasource

import com.cylalia.base.utils.JSONUtils
import com.cylalia.buzzee.common.ktx.decryptString
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.user.bean.OfficialPolicyBean
import com.cylalia.buzzee.wear_data.user.bean.ProtocolHasAccept

/**
 * 隐私协议
 */
fun getPrivacyUrl(): String {
    // A missing key yields an empty string, not null; the two accessors below behave the same way.
    return Agreement.policyUrls["pramatic-privacy"].orEmpty()
}

/**
 * 用户协议
 */
fun getTermsUrl(): String {
    return Agreement.policyUrls["pramatic-terms"].orEmpty()
}

/**
 * 最终用户协议
 */
fun getEndUserUrl(): String {
    return Agreement.policyUrls["pramatic-end-user"].orEmpty()
}

/**
 * Null and empty cache values both take the built-in string; either one is then decrypted and
 * parsed, and the result may be null.
 */
fun getOfficialPolicy(): OfficialPolicyBean? {
    // 缓存为空时使用内置的加密数据，两者都需要解密
    val json = MMKVStore.officialPolicyJson.orEmpty().ifEmpty {
        "DTX$71x1PaY87708w9bnz2m47NP6j2Mj2Z_KhI6-N9FKZt29vdxnzD4XduiFngVf38vCA7rJYCvt_4P50wJOOG3rhQlOB9NFvCZaBHD1ZDbZiuEtraOnicIGK9XtgEbEyOWIXaQfj07kNf0a0q2m9OgX8wruP36HTJ8Hv558l_YJhxy6SPo8sa--TViixsAYBe4PuTythk5lRss0vBwtHSqAJuZ2pIlnpqgn0SsX6FvSmuVM42Q2I99V6K636u39fy5"
    }.decryptString()
    return JSONUtils.fromJson<OfficialPolicyBean>(json)
}

fun getAgreementStatus(): MutableList<ProtocolHasAccept> {
    val protocolJson = MMKVStore.acceptedProtocolJson
    // A null parse becomes an empty list, so the result holds only accepted entries, possibly
    // none.
    val protocolList = JSONUtils.fromJson2List<ProtocolHasAccept>(protocolJson) ?: mutableListOf()
    return protocolList.filter { it.hasAccept }.toMutableList()
}
