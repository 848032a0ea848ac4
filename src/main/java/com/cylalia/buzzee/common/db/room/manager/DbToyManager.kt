/*
 * Keeps toy profiles in the shared Room database in step with the in-memory toy caches held by Toy
 * and the wear session. initLocalToys loads stored toys into Toy.localToyList, Toy.localToyMap and
 * the session's scan list. After that, the getters read those caches, not the database. Saving a
 * single toy writes to both the database and the cache, and deleting clears the caches before
 * removing the row.
 */
package com.cylalia.buzzee.common.db.room.manager

import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.db.room.DbRoom
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.isToyConnected
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import java.util.Date
import kotlin.jvm.JvmStatic

object DbToyManager {
    private const val TAG = "DbToyManager"

    @JvmStatic
    fun findToys(): List<ToyProfile> {
        // Each stored profile is enriched in place with session config looked up by its symbol.
        // Names and real type change only when a config is found.
        return DbRoom.getCommonInstance().toyDao().queryAll().map {
            it.toyConfigDataBean = WearData.getInstance().toySession.getToyConfigInfoBean(it.symbol)
            it.toyConfigDataBean?.let { config ->
                it.realType = config.realType
                it.fullName = config.fullName ?: ""
                it.showName = config.showName
            }
            if (it.isToyConnected()) {
                // A toy that is currently connected gets connect type 2; any other toy keeps its
                // stored value.
                it.connectType = 2
            }
            it
        }.toMutableList()
    }

    @JvmStatic
    fun getToyFromScanList(macAddress: String?): ToyProfile? {
        return Toy.getSearchToyMap()[macAddress ?: ""]
    }

    @JvmStatic
    fun getLocalToyList(): MutableList<ToyProfile> {
        Toy.localToyList.apply {
            clear()
            addAll(Toy.localToyMap.values.toList())
        }
        LogKit.d("getLocalToyList: ${listToJson(Toy.localToyList)}")
        return Toy.localToyList
    }

    @JvmStatic
    fun getConnectedToys(): List<ToyProfile> {
        return Toy.getConnectedToyMap().map { it.value }.toMutableList()
    }

    @JvmStatic
    fun findToy(macAddress: String): ToyProfile? {
        return DbRoom.getCommonInstance().toyDao().findByMac(macAddress)
    }

    @JvmStatic
    fun saveToy(toy: ToyProfile?) {
        LogKit.d("DbToyManager saveToy: ${toJson(toy)}")
        toy?.let {
            // The MAC address doubles as the row id, and deleteFlag 1 is written on every save,
            // both here and in the list overload.
            toy.id = toy.address
            toy.updateAt = Date()
            toy.deleteFlag = 1
            DbRoom.getCommonInstance().toyDao().saveToy(toy)
            Toy.updateToy(toy)
        }
    }


    @JvmStatic
    fun saveToy(toys: List<ToyProfile>?) {
        // Unlike the single save, the list path leaves the Toy cache untouched, and a null list
        // writes nothing.
        toys?.map {
            it.id = it.address
            it.updateAt = Date()
            it.deleteFlag = 1
            it
        }?.toMutableList()?.apply {
            DbRoom.getCommonInstance().toyDao().saveToy(this)
        }
    }


    @JvmStatic
    fun deleteToy(toyProfile: ToyProfile) {
        Toy.localToyList.remove(toyProfile)
        Toy.localToyMap.remove(toyProfile.address)
        Toy.getSearchToyMap().remove(toyProfile.address)
        Toy.getSearchToyMap().remove(toyProfile.address)
        toyProfile.deleteFlag = 0
        DbRoom.getCommonInstance().toyDao().deleteBean(toyProfile)
    }

    @JvmStatic
    fun initLocalToys() {
        val localToys = findToys()
        if (localToys.isEmpty()) {
            return
        }
        // If two rows share an address, associateBy keeps the later one. The result is merged into
        // the existing caches rather than replacing them.
        val localMap = localToys.associateBy { it.address }.toMutableMap()
        Toy.localToyList.clear()
        Toy.localToyList.addAll(localToys)
        Toy.localToyMap.putAll(localMap)
        WearData.getInstance().toySession.scanFoundList.putAll(localMap)
    }

    @JvmStatic
    fun findToysMap(): Map<String, ToyProfile> {
        return Toy.localToyMap
    }
}
