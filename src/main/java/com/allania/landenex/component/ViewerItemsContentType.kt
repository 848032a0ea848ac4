package com.allania.landenex.component

/** Maps a viewer list index to the content type of the item at that index. */
class ViewerItemsContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * The index must be within items; the lookup is not guarded.
     */
    override fun invoke(index: Int) = contentType.invoke(items[index])
}
