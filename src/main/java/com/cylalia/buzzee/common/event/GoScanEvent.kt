package com.cylalia.buzzee.common.event

import androidx.annotation.Keep

/**
 * @desc 跳转扫码界面
 * =====================================
 */
@Keep
class GoScanEvent {
}
