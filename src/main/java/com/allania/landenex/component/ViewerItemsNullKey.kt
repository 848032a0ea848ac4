package com.allania.landenex.component

/** Default content type for viewer list items: always null. */
object ViewerItemsNullContentType : Function1<Any?, Nothing?> {
    /**
     * Returns null for every item, so all items share one content type.
     */
    override fun invoke(it: Any?): Nothing? = null
}
