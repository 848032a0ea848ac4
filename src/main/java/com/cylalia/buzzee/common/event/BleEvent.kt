package com.cylalia.buzzee.common.event

import androidx.annotation.Keep

/**
 * @desc 蓝牙状态消息
 * =====================================
 */
@Keep
data class BleEvent(val state: Int)
