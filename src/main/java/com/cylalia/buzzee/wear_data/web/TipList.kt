/*
 * Pairs a list of entries with a nullable token total; the list defaults to empty and the total to
 * zero.
 */
package com.cylalia.buzzee.wear_data.web

import com.google.errorprone.annotations.Keep

@Keep
data class TipList(
    val list: List<TipBean> = emptyList(),
    val tokens: Int? = 0,
) {
    /**
     * Each entry has only a nullable name colour; the other fields default to empty or zero.
     */
    @Keep
    data class TipBean(
        val userName: String = "",
        val gender: String = "",
        val nameColor: String? = "",
        val tokens: Int = 0,
        val time: String = "",
        val count: Int = 0
    )
}
