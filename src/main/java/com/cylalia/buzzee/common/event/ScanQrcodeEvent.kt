package com.cylalia.buzzee.common.event

import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean

/**
 * @desc 扫码后通知事件
 * =====================================
 */
@Keep
data class ScanQrcodeEvent(
    var scanResult: ScanResult = ScanResult.NO_SCAN,
    var msg: String = "",
    var userLoginBean: UserLoginBean? = null,
    var fromPage: Int = 0
)
