/*
 * Compares two fixed ToyProfile snapshots for DiffUtil: rows are matched by address, and a matched
 * pair counts as unchanged when name and connectType agree.
 */
package com.cylalia.buzzee.toy.adapter

import androidx.recyclerview.widget.DiffUtil
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

class ToyDiffCallBack(
    val mOldDatas: List<ToyProfile>,
    val mNewDatas: List<ToyProfile>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = mOldDatas.size

    override fun getNewListSize(): Int = mNewDatas.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        mOldDatas[oldItemPosition].address == mNewDatas[newItemPosition].address

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldToy = mOldDatas[oldItemPosition]
        val newToy = mNewDatas[newItemPosition]
        // Battery level and rssi are not compared, so a change in only those leaves the row
        // unchanged.
        return oldToy.name == newToy.name && oldToy.connectType == newToy.connectType
    }
}
