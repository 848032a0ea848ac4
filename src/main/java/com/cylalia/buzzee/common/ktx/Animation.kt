/*
 * Slide and rotation helpers for views. Each of the four translate functions builds a
 * TranslateAnimation whose offsets are fractions of the layout's own size and sets it to 300 ms.
 * It then posts a TranslateAnimationRunner, carrying the layout, the caller's onDismiss block and
 * a direction number, to run 300 ms later. resetRotation turns a view back to an upright angle.
 */
package com.cylalia.buzzee.common.ktx

import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

/**
 * Animates from whatever rotation the view has to 0 over 200 ms at constant speed, so a view at 90
 * degrees loses 45 degrees every 100 ms.
 */
fun View.resetRotation() {
    /* 这里的动画只处理简单的旋转动画 */
    animate().rotation(0f).setDuration(200).setInterpolator(
        LinearInterpolator()
    ).withEndAction {
        // 重置 rotation 为 0
        rotation = 0f
    }.start()
}

/**
 * 从底部平移到顶部
 */
fun FrameLayout.translateBottomToTop(onDismiss: View.() -> Unit = {}) {
    // RELATIVE_TO_SELF 1.0 on Y means one full height below the resting place, so a 400 px tall
    // layout starts 400 px lower and ends in place, while X stays at 0.
    val translateAnimation = TranslateAnimation(
        TranslateAnimation.RELATIVE_TO_SELF,
        0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0f
    )
    translateAnimation.duration = 300
    // The runner goes onto this layout's message queue, so it runs on the UI thread 300 ms from
    // now rather than at once.
    postDelayed(
        TranslateAnimationRunner(
            onDismiss = onDismiss,
            targetView = this,
            translateAnimation = translateAnimation,
            translateType = 1,
        ),
        300
    )
}

/**
 * 从左边平移到右边
 */
fun FrameLayout.translateLeftToRight(onDismiss: View.() -> Unit = {}) {
    // X goes from 0 to 1.0 of the layout's width, so it starts in place and ends one width to the
    // right, with Y fixed at 0.
    val translateAnimation = TranslateAnimation(
        TranslateAnimation.RELATIVE_TO_SELF,
        0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1f,
        TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f
    )
    translateAnimation.duration = 300
    postDelayed(
        TranslateAnimationRunner(
            onDismiss = onDismiss,
            targetView = this,
            translateAnimation = translateAnimation,
            translateType = 2,
        ),
        300
    )
}

/**
 * 从右边平移到左边
 */
fun FrameLayout.translateRightToLeft(onDismiss: View.() -> Unit = {}) {
    // Starts one width to the right (X 1.0) and ends in place (X 0), with Y fixed at 0.
    val translateAnimation = TranslateAnimation(
        TranslateAnimation.RELATIVE_TO_SELF,
        1F, TranslateAnimation.RELATIVE_TO_SELF, 0f,
        TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f
    )
    translateAnimation.duration = 300
    postDelayed(
        TranslateAnimationRunner(
            onDismiss = onDismiss,
            targetView = this,
            translateAnimation = translateAnimation,
            translateType = 3,
        ),
        300
    )
}

/**
 * 从顶部平移到底部
 */
fun FrameLayout.translateTopToBottom(onDismiss: View.() -> Unit = {}) {
    // Starts in place and ends one height lower (Y from 0 to 1.0), with X fixed at 0.
    val translateAnimation = TranslateAnimation(
        TranslateAnimation.RELATIVE_TO_SELF,
        0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1F
    )
    translateAnimation.duration = 300
    postDelayed(
        TranslateAnimationRunner(
            onDismiss = onDismiss,
            targetView = this,
            translateAnimation = translateAnimation,
            translateType = 0,
        ),
        300
    )
}
