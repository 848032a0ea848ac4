/*
 * Holds one pattern's details and its step data. setDataNoCheckFormat splits a raw pattern text
 * into a parsed head and the steps. file points at the local copy under the app's files directory
 * and is rebuilt from id on each access.
 */
package com.allania.btservice.bean

import com.cylalia.base.utils.WearUtil
import java.io.File

/**
 * A vibration pattern: who made it, its playing time and its data (the level steps, as text).
 */
class Pattern {
    var id: String = ""
    var name: String = ""
    var author: String = ""
    var creator: String = ""
    var email: String = ""
    var favorite: Boolean = false
    var timer: String = ""
    var created: String = ""
    /** The toy functions the data drives, such as "v" (vibrate). */
    var toyFunc: String = ""
    var path: String = ""
    var data: String? = null

    /** The head of the data (the text before '#'); null for the old format of bare levels. */
    @Transient
    var head: PatternHead? = null

    /** The local copy of the pattern's data, named by its id. */
    val file: File get() = File(WearUtil.context.filesDir, "patterns/$id")

    /** Takes a pattern text as it is: the head before '#' (if any) and the steps after it. */
    fun setDataNoCheckFormat(text: String?): Boolean {
        // Null or empty text leaves head and data as they were and reports false.
        if (text.isNullOrEmpty()) return false
        val i = text.indexOf('#')
        // With no '#', indexOf gives -1, so head is cleared and substring(0) keeps the whole text
        // as data. For "F:v,r#5:3,7", head parses "F:v,r" and data becomes "5:3,7".
        head = if (i >= 0) PatternHead(text.substring(0, i)) else null
        data = text.substring(i + 1)
        return true
    }

    /**
     * Joins id and name with a colon, so id "12" and name "Wave" give "12:Wave".
     */
    fun getPatternStoreTag(): String = "$id:$name"
}
