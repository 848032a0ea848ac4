/*
 * Marks the phase of a vibration task carried in ToyVibeEvent: requested, running or finished.
 */
package com.cylalia.buzzee.common.event

import androidx.annotation.Keep

@Keep
enum class ToyVibeType {
    /**
     * 需要玩具震动
     *
     */
    DO_TASK,

    /**
     * 正在玩具震动
     *
     */
    DO_TASKING,

    /**
     * 结束震动
     *
     */
    FINISH_TASK
}
