/*
 * Holds one content string plus two string lists and an Int-to-string map, all mutable and empty
 * by default.
 */
package com.cylalia.buzzee.wear_data.user

import androidx.annotation.Keep

@Keep
data class MultipleMsg(
    var content:String ="",
    var contentList:MutableList<String> = mutableListOf(),
    var gifUrlList:MutableList<String> = mutableListOf(),
    var gifUrlMap:HashMap<Int,String> = hashMapOf<Int,String>(),
)
