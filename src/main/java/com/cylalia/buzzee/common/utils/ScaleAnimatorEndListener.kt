/*
 * Animator listener that runs the given callback when an animation ends and ignores start, cancel
 * and repeat; with a null callback it does nothing.
 */
package com.cylalia.buzzee.common.utils

import android.animation.Animator

class ScaleAnimatorEndListener(
    private val endCallback: (() -> Unit)?
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // Android calls onAnimationEnd after onAnimationCancel too, so the callback also runs for
        // cancelled animations.
        endCallback?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
