/*
 * Holds toy operations: a one-time reconnect of the toys stored in the local database, and a POST
 * that saves toy strength settings to the server as a flow.
 */
package com.cylalia.buzzee.common.repository

import com.drake.net.request.Method
import com.allania.btservice.BleManager
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.ktx.connectToy
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.network.appendServer
import com.cylalia.buzzee.common.network.netScopeFlowNel

class ToyRepository {
    var localToysSynced = false

    fun syncLocalToys() {
        // The flag is set only after connect attempts run, so a call with Bluetooth off or no
        // stored toys is tried again on the next call.
        if (localToysSynced) {
            return
        }

        if (!BleManager.getInstance().isBluetoothEnabled()) {
            return
        }
        val toys = DbToyManager.getLocalToyList()
        if (toys.isEmpty()) {
            return
        }
        toys.forEach {
            connectToy(it)
        }
        localToysSynced = true
    }

    //保存玩具设置到服务器
    fun saveToyStrength(strength: Map<String, List<Map<String, Any>>>) =
        netScopeFlowNel<String>(Method.POST, appendServer("/api/cam/toyStrength/save")) {
            json(mapOf("setting" to strength.toJson(), "state" to null))
        }
}
