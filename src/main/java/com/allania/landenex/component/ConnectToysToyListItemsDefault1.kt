/*
 * Function object that ignores its argument and returns null for any input.
 */
package com.allania.landenex.component

object ConnectToysToyListItemsDefault1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
