/*
 * Holds the toy connection state for a session. Two of the fields are stored in preferences: the
 * last connected MAC and the virtual connect MAC. Other fields hold the toy configuration parsed
 * from a JSON payload and the per-toy strength tables. The rest are in-memory maps of scanned,
 * requested and connected toys. setToyConfig fills the config map that getToyConfigInfoBean
 * searches, and the strength lookups read toyStrengthCam using a colonless lowercase MAC as the
 * key. clear() resets only the scan, connection and update state.
 */
package com.cylalia.buzzee.wear_data.toy

import com.alibaba.fastjson.JSON
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SP
import com.cylalia.buzzee.wear_data.toy.bean.StrengthBean
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.toy.bean.ToySwitchConfig
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil

class ToySession {
    /**
     * 上次连接设备的MAC地址
     */
    var lastConnectToyMac: String?
        get() = SP.getInstance().mmkv.getString("last_connect","")
        set(address) {
            // The getter reads "last_connect" directly from mmkv and returns an empty string when
            // it was never set.
            SP.getInstance().put("last_connect", address)
        }

    var virtualConnectToyMac: String?
        get() = com.component.dxutilcode.lib.utils.SPUtils.a().sp.getString("virtual_connect", "")
        set(address) {
            // apply() writes asynchronously, so a read that follows straight away still sees the
            // new value in memory.
            com.component.dxutilcode.lib.utils.SPUtils.a().sp.edit().putString("virtual_connect", address).apply()
        }

    /*
    * 玩具是否正在升级
    * */
    var isDfuUpdating: Boolean = false

    /**
     * 用户设置的玩具开关记录
     */
    var toyOnOffData: ToySwitchConfig? = null

    /**
     * 玩具配置信息
     */
    var configVersion: Int = 1
        /**
         * Only setToyConfig changes this, and only ever upward.
         */
        private set

    /**
     * Keyed by each config's symbol list, so one config can answer several lowercase symbols.
     */
    val mToyConfigInfoList: MutableMap<List<String>, ToyConfigInfoBean> = ConcurrentHashMap()
    /**
     * Returns a copied snapshot, so changing it never touches the map.
     */
    val toyConfigInfoList: List<ToyConfigInfoBean>
        get() = mToyConfigInfoList.values.toMutableList()

    /**
     * 玩具强度
     */
    val toyStrength: MutableMap<String, StrengthBean?> = mutableMapOf()
    /**
     * Keyed by colonless lowercase MAC, and each list entry maps level/value and
     * specialLevel/specialValue numbers.
     */
    val toyStrengthCam: MutableMap<String, List<Map<String, Any>>?> = mutableMapOf()

    /**
     * 搜索出的下位机list
     */
    private val mScanFoundList: MutableMap<String, ToyProfile> = ConcurrentHashMap()
    /**
     * Exposes the live map, not a copy, so callers' edits change the session state.
     */
    val scanFoundList: MutableMap<String, ToyProfile>
        get() = mScanFoundList
    val requestConnectMap: MutableMap<String, ToyProfile> = ConcurrentHashMap()

    /**
     * 记录连接成功的下位机
     */
    val nowConnectedMap: MutableMap<String, ToyProfile> = ConcurrentHashMap()

    /**
     * 设置玩具配置信息
     */
    fun setToyConfig(data: String?) {
        // The payload is expected to contain an integer "dv" and a "data" object whose "info"
        // string is a JSON array of configs.
        val jsonObject = JSON.parseObject(data)
        val dataObj = jsonObject.getJSONObject("data")
        val dv = jsonObject.getIntValue("dv")
        val info = dataObj.getString("info")
        if (info.isNullOrEmpty()) {
            return
        }

        val toys = JSON.parseArray(info, ToyConfigInfoBean::class.java)
        if (toys.isNullOrEmpty()) {
            return
        }
        // Replaces the whole config set, and when two configs share a symbol list, the later one
        // wins.
        mToyConfigInfoList.clear()
        val allToys = toys.associateBy { it.symbol }
        mToyConfigInfoList.putAll(allToys)
        // Example: with configVersion 3, a dv of 2 still replaces the configs but keeps the
        // version at 3.
        if (configVersion < dv) {
            configVersion = dv
        }
    }

    fun getToyConfigInfoBean(symbol: String): ToyConfigInfoBean? {
        // The symbol is lowercased before matching, and if several lists contain it, map iteration
        // order decides the result.
        return mToyConfigInfoList.entries.find { it.key.contains(symbol.lowercase()) }?.value
    }

    /**
     * Scales the level by the percentage stored for its band, rounding up. For example, level 8
     * falls in the 6..10 band, so the entry with level 10 is used, and a value of 50 gives
     * ceil(0.5*8)=4.
     */
    fun getToyStrength(address: String,toyLevelValue: Int): Int {
        var value = 100
        val strengthValue = toyStrengthCam[address.toyMac()]?.find {
            val level = (it.getOrDefault("level", 5) as Number).toInt()
            LogKit.forest.d("strengthValue level: $level")
            when(toyLevelValue) {
                in 0 until 6 -> {level == 5}
                in 6..10 -> {level == 10}
                in 11..15 -> {level == 16}
                in 16..20 -> {level == 20}
                else -> {level == 5}
            }
        }
        // With no matching entry or no table for this MAC, the percentage is 100 and the level
        // comes back unchanged.
        value = (strengthValue?.getOrDefault("value", 100) as? Number)?.toInt() ?: 100
        return ceil((value / 100.0) * toyLevelValue).toInt()
    }

    /**
     * Same banding and rounding as getToyStrength, but it reads the specialLevel and specialValue
     * keys.
     */
    fun getSpecialStrength(address: String,toyLevelValue: Int): Int {
        var value = 100
        val strengthValue = toyStrengthCam[address.toyMac()]?.find {
            val level = (it.getOrDefault("specialLevel", 5) as Number).toInt()
            LogKit.forest.d("strengthValue level: $level")
            when(toyLevelValue) {
                in 0 until 6 -> {level == 5}
                in 6..10 -> {level == 10}
                in 11..15 -> {level == 16}
                in 16..20 -> {level == 20}
                else -> {level == 5}
            }
        }
        value = (strengthValue?.getOrDefault("specialValue", 100) as? Number)?.toInt() ?: 100
        return ceil((value / 100.0) * toyLevelValue).toInt()
    }

    // 将mac地址中的":"去掉，并转换成小写，用作key
    private fun String.toyMac(): String =
        lowercase().replace(":", "")

    /**
     * 清空连接、搜索数据
     */
    fun clear() {
        // The config, strength tables, switch data and the stored MACs are kept.
        this.nowConnectedMap.clear()
        this.requestConnectMap.clear()
        this.mScanFoundList.clear()
        isDfuUpdating = false
    }
}
