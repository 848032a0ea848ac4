/*
 * Carries one vibration step: its remaining time, task details, phase and display style.
 */
package com.cylalia.buzzee.common.event

import androidx.annotation.Keep

@Keep
data class ToyVibeEvent(
    /**
     * 剩余时间
     */
    val remainTime: Int,
    val toyVibeInfo: ToyVibeInfo,
    val isFinishAllTask: Boolean = false,
    val toyVibeType: ToyVibeType,
    val showType: Int = TOY_VIBE_NORMAL // 1.正常显示，2.显示熟练度升级
) {

    companion object {
        /**
         * This is the default showType; TOY_VIBE_CLINK selects the second display style.
         */
        const val TOY_VIBE_NORMAL = 1
        const val TOY_VIBE_CLINK = 2
    }
}
