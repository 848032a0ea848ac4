/*
 * Shared access point for toy state: a lazily fetched BleManager, a local address-keyed cache, and
 * views of the session's connected and scan-found maps. updateToy keeps the search map, the
 * scan-found map and the local cache in step, adding to all three or removing from all three
 * depending on deleteFlag.
 */
package com.cylalia.buzzee.common.ktx

import com.component.dxutilcode.lib.utils.LogUtils
import com.allania.btservice.BleManager
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import java.util.concurrent.ConcurrentHashMap

object Toy {

    private val bleManagerLazy = lazy { BleManager.getInstance() }
    val bleManager: BleManager
        get() = bleManagerLazy.value

    private val localToyListLazy = lazy { mutableListOf<ToyProfile>() }
    val localToyList
        get() = localToyListLazy.value

    /**
     * ConcurrentHashMap keyed by toy address, so a later cacheToy for the same address replaces
     * the earlier profile.
     */
    private val localToyMapLazy = lazy { ConcurrentHashMap<String, ToyProfile>() }
    @JvmStatic
    val localToyMap
        get() = localToyMapLazy.value

    @JvmStatic
    fun getLocalToyByAddress(address: String): ToyProfile? {
        return localToyMap[address]
    }

    @JvmStatic
    fun getConnectedToys(): MutableList<ToyProfile> {
        return getConnectedToyMap().values.toMutableList()
    }

    @JvmStatic
    fun getConnectedToyMap(): MutableMap<String, ToyProfile> {
        // Returns a new copy built with toMutableMap, or an empty map when there is no session or
        // no connected map.
        return WearData.getInstance().toySession?.nowConnectedMap?.toMutableMap()
            ?: mutableMapOf()
    }

    @JvmStatic
    fun getScanFoundToyMap(): MutableMap<String, ToyProfile> {
        // Same copy-or-empty behaviour as getConnectedToyMap, over the session's scan-found map.
        return WearData.getInstance().toySession?.scanFoundList?.toMutableMap()
            ?: mutableMapOf()
    }

    @JvmStatic
    fun getSearchToyMap(): MutableMap<String, ToyProfile> {
        // Unlike the two getters above, this returns bleManager's scanFoundList as is, without
        // toMutableMap.
        return bleManager.toySession.scanFoundList
    }

    @JvmStatic
    fun clearScanFoundList() {
        // Does nothing unless both btScanMgr and its bleService are non-null; the size is logged
        // before the clear so the log shows what was dropped.
        bleManager.btScanMgr?.let { manager ->
            manager.bleService?.apply {
                o()
                val toySession = manager.session
                LogUtils.f("Ble-BtScanMgr", "  mToySession.getScanFoundList() size =  ${toySession.scanFoundList.size}")
                toySession.scanFoundList.clear()
            }
        }
    }

    @JvmStatic
    fun updateToy(toy: ToyProfile) {
        // When deleteFlag is 1, the toy is cached and put into both maps; any other value removes
        // its address from all three.
        if (toy.deleteFlag == 1) {
            cacheToy(toy)
            // ble search list
            getSearchToyMap()[toy.address] = toy
            // scan found list
            getScanFoundToyMap()[toy.address] = toy
        } else {
            // ble search list
            getSearchToyMap().remove(toy.address)
            // scan found list
            getScanFoundToyMap().remove(toy.address)
            // local list
            localToyMap.remove(toy.address)
        }
    }

    @JvmStatic
    fun cacheToy(toy: ToyProfile) {
        localToyMap[toy.address] = toy
    }
}
