/*
 * Builds display names and a generation number for a ToyProfile from the config that toySession
 * holds for its symbol. tVersion does the lookup, and the name builders and gVersion add that
 * number only when it is above 1.
 */
package com.cylalia.buzzee.wear_data

import com.cylalia.buzzee.wear_data.toy.ToySession
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

fun ToyProfile.gVersion(): String = tVersion().takeIf { it > 1 }?.toString() ?: ""

val toySession: ToySession?
    get() = WearData.getInstance().toySession

fun ToyProfile.realShowName(): String {
    toySession?.getToyConfigInfoBean(symbol)?.let { config ->
        buildString {
            val tv = tVersion(config)
            append(config.fullName?.takeIf { it.isNotEmpty() } ?: config.showName)
            if (tv <= 1) return@buildString
            append(" $tv")
        }?.let { return it }
    }
    // With no config, only the text before the first bullet is kept.
    return name.split("•").getOrNull(0) ?: ""
}

fun ToyProfile.tShowName(): String {
    toySession?.getToyConfigInfoBean(symbol)?.let { config ->
        buildString {
            // The part after the bullet is kept only when the name splits into exactly two parts.
            val nimi = name.split("•").takeIf { it.size == 2 }?.getOrNull(1) ?: ""
            val tv = tVersion(config)
            append(config.fullName?.takeIf { it.isNotEmpty() } ?: config.showName)
            if (tv > 1) append(" $tv")
            if (nimi.isNotEmpty()) append("•$nimi")
        }?.let { return it }
    }
    return name
}

fun ToyProfile.tVersion(toyConfigInfo: ToyConfigInfoBean? = null): Int {
    if (version == -1 || symbol.isEmpty()) return 1
    val toyConfigInfoBean = toyConfigInfo ?: toySession?.getToyConfigInfoBean(symbol) ?: return 1
    val allTV: List<ToyConfigInfoBean.TvBean> = toyConfigInfoBean.tv ?: emptyList()
    if (allTV.isEmpty()) return 1
    // The number after the first colon of deviceType picks the generation. For example, "A:5" with
    // ranges 1..3→"1" and 4..9→"2" yields 2.
    val gV = deviceType.split(":").getOrNull(1) ?: ""
    if (gV.isEmpty()) return 1
    val version = gV.toIntOrNull() ?: -1
    // The first range holding the number wins, and an unparsable v gives 1.
    return allTV.find { version in it.minv..it.maxv }?.v?.toIntOrNull() ?: 1
}
