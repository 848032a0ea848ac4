package com.allania.btservice.bean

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
}
