/*
 * Holds a control link's details: id, short URL, time values, toy JSON, emoji flag and broadcast
 * room and page URL. Most fields are nullable, but status and enableEmoji are non-null ints
 * defaulting to 0.
 */
package com.cylalia.buzzee.wear_data.controllink

data class ControlLinkInfo(
    var id: String? = "",
    var time: Int? = 0,
    var shortUrl: String? = "",
    var toyJson: String? = "",
    var excessTime: Int? = 0,
    var status: Int = 0,
    var enableEmoji: Int = 0,
    var broadcastRoom: String? = "",
    var broadcastPageUrl: String? = ""
)
{
    override fun toString(): String {
        return "ControlLinkInfo(id=$id, time=$time, shortUrl=$shortUrl, toyJson=$toyJson, excessTime=$excessTime, status=$status, enableEmoji=$enableEmoji, broadcastRoom=$broadcastRoom, broadcastPageUrl=$broadcastPageUrl)"
    }


}
