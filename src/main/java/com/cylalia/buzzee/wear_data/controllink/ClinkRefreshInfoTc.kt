/*
 * Refresh payload whose toy data stays a raw JSON string that is not parsed here.
 */
package com.cylalia.buzzee.wear_data.controllink

import androidx.annotation.Keep

@Keep
data class ClinkRefreshInfoTc(
    var id:String,//订单id
    var shortUrl:String,
    var time:Int,//支付时间
    var toyJson:String,
    var excessTime:Int,//补时长
    var status:Int,
    var operateType:Int,
)
