/*
 * When the animation it listens to ends, plays a 100 ms scale from 1.2 back to 1.0 on both axes of
 * that animator's target. Its start, cancel and repeat callbacks are empty.
 */
package com.cylalia.buzzee.common.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper

class PathAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        Handler(Looper.getMainLooper()).post { }
        // 从 1.2 倍缩放回原始大小，结束后回调 onAnimatorEnd
        val onAnimatorEnd: (() -> Unit)? = null
        val animatorSet = AnimatorSet()
        // A target exists only when the finished animator is an ObjectAnimator; for any other
        // Animator, null is passed as the target.
        val scaleXAnimator = ObjectAnimator.ofFloat((animation as? ObjectAnimator)?.target, "scaleX", 1.2f, 1.0f)
        val scaleYAnimator = ObjectAnimator.ofFloat((animation as? ObjectAnimator)?.target, "scaleY", 1.2f, 1.0f)
        scaleXAnimator.duration = 100L
        scaleYAnimator.duration = 100L
        // Attached to the set rather than to each animator, so it fires once after both scale
        // animators finish.
        animatorSet.addListener(ScaleAnimatorEndListener { onAnimatorEnd?.invoke() })
        // play().with() starts both together, so X and Y shrink in step over the same 100 ms.
        animatorSet.play(scaleXAnimator).with(scaleYAnimator)
        animatorSet.start()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
