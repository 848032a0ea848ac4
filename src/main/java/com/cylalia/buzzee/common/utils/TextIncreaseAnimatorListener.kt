/*
 * Animator listener whose callbacks are all empty, so adding it to an animator has no effect.
 */
package com.cylalia.buzzee.common.utils

import android.animation.Animator

class TextIncreaseAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
