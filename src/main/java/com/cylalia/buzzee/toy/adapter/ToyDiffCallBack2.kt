/*
 * Item-level DiffUtil callback for ToyProfile lists: items match by address, contents compare
 * name, connectType, batteryLevel and rssi, and a changed pair yields a Bundle holding only the
 * new values of the fields that differ, keyed by the companion constants.
 */
package com.cylalia.buzzee.toy.adapter

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

class ToyDiffCallBack2 : DiffUtil.ItemCallback<ToyProfile>() {


    override fun areItemsTheSame(oldItem: ToyProfile, newItem: ToyProfile): Boolean =
        oldItem.address == newItem.address

    override fun areContentsTheSame(oldItem: ToyProfile, newItem: ToyProfile): Boolean {
        return oldItem.name == newItem.name
                && oldItem.connectType == newItem.connectType
                && oldItem.batteryLevel == newItem.batteryLevel
                && oldItem.rssi == newItem.rssi

    }

    /**
     * Example: battery going from 40 to 50 with all else equal gives a Bundle whose only entry is
     * KEY_BATTERY_LEVEL = 50.
     */
    override fun getChangePayload(oldItem: ToyProfile, newItem: ToyProfile): Any? {

        val bundle = Bundle()
        if (oldItem.batteryLevel != newItem.batteryLevel) {
            bundle.putInt(KEY_BATTERY_LEVEL, newItem.batteryLevel)
        }
        if (oldItem.rssi != newItem.rssi) {
            bundle.putInt(KEY_RSSI, newItem.rssi)
        }


        if (oldItem.name != newItem.name) {
            bundle.putString(KEY_NAME, newItem.name)
        }
        if (oldItem.connectType != newItem.connectType) {
            bundle.putInt(KEY_CONNECT_TYPE, newItem.connectType)
        }

        // Null means there is no partial payload, so the item is rebound in full.
        if (bundle.size() == 0) {
            return null
        }
        return bundle
    }

    companion object {
        const val KEY_BATTERY_LEVEL = "key_battery_level"
        const val KEY_RSSI = "key_rssi"
        const val KEY_NAME = "key_name"
        const val KEY_CONNECT_TYPE = "key_connect_type"
    }
}
