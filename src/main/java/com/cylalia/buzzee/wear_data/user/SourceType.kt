/*
 * Each of the three constants carries a string in source; because source is a var, reassigning it
 * changes that constant everywhere it is used.
 */
package com.cylalia.buzzee.wear_data.user

enum class SourceType(var source: String) {
    CHAT_ROOM("chat_room"),
    PRIVATE_ROOM("private_room"),
    UNKNOWN("unknown"),
    ;
}
