package com.cylalia.buzzee.common.utils

import android.animation.Animator

/**
 * Only onAnimationEnd has a body. Start, cancel and repeat do nothing.
 */
class TextIncreaseAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        (null as IntArray?)!!.last().toString()
        throw NullPointerException()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
