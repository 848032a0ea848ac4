/*
 * Turns a list index into a content type by applying contentType to the ToyProfile at that index,
 * and the result may be null.
 */
package com.allania.landenex.component

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

class ConnectToysToyListItemsDefault3(
    private val contentType: (ToyProfile) -> Any?,
    private val items: List<ToyProfile>
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? = contentType(items[it])
}
