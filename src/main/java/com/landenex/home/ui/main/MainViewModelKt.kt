/*
 * Pulses a LinearLayout by scaling it up to 1.15 and back on both axes together, keeping no state
 * between calls.
 */
@file:JvmName("MainViewModelKt")

package com.landenex.home.ui.main

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout

 fun LinearLayout.pulseLayout() {
    // 缩放动画
    val scaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 1.15f).apply {
        duration = 300
        // With repeatCount 1 and REVERSE, each axis goes from 1 to 1.15 in 300 ms and back in 300
        // ms, so the pulse takes about 600 ms.
        repeatCount = 1
        repeatMode = ValueAnimator.REVERSE
    }
    val scaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 1.15f).apply {
        duration = 300
        repeatCount = 1
        repeatMode = ValueAnimator.REVERSE
    }

    // 组合动画
    val animatorSet = AnimatorSet().apply {
        playTogether(scaleX, scaleY)
    }
    animatorSet.start()
}
