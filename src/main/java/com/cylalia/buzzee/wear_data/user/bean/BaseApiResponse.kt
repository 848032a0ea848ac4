/*
 * Generic response wrapper whose payload and message may be null.
 */
package com.cylalia.buzzee.wear_data.user.bean

import com.google.errorprone.annotations.Keep

@Keep
data class BaseApiResponse<T>(
    var code:String,
    var data:T?,
    var message:String?,
    var result:Boolean
){
    /**
     * No-argument instance: empty code, null data, empty message, result true.
     */
    constructor():this("",null,"",true)
}
