package com.allania.landenex.component

/** Maps a viewer list index to the key of the item at that index. */
class ViewerItemsKey(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>
) : Function1<Int, Any> {
    /**
     * Throws if the index is outside items.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
