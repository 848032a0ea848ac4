/*
 * Exposes the toy session's configuration map, keyed by string lists, read once when the object
 * first loads.
 */
package com.allania.btservice

import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean

object ToyConfigInfoKit {
    @JvmField
    val toyConfigInfoList: Map<List<String>, ToyConfigInfoBean> =
        WearData.getInstance().toySession.mToyConfigInfoList
}
