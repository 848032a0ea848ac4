/*
 * Turns a list index into a key by applying key to the ToyProfile at that index.
 */
package com.allania.landenex.component

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

class ConnectToysToyListItemsDefault2(
    private val key: (ToyProfile) -> Any,
    private val items: List<ToyProfile>
) : (Int) -> Any {
    /**
     * For example, it = 2 yields key(items[2]).
     */
    override fun invoke(it: Int): Any = key(items[it])
}
