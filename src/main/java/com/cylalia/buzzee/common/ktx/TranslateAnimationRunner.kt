/*
 * Runnable that, when run, hands targetView to onDismiss and then starts the given translation on
 * it; the motion itself comes from the TranslateAnimation passed in.
 */
package com.cylalia.buzzee.common.ktx

import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

internal class TranslateAnimationRunner(
    private val onDismiss: ((View) -> Unit)?,
    private val targetView: FrameLayout,
    private val translateAnimation: TranslateAnimation,
    private val translateType: Int
) : Runnable {

    override fun run() {

        // Each branch runs the same two steps in the same order, onDismiss first and then
        // startAnimation; translateType only picks which branch runs.
        when (translateType){
            // top to bottom
            0 -> {
                onDismiss?.invoke(targetView)
                targetView.startAnimation(translateAnimation)
            }

            // bottom to top
            1 -> {
                onDismiss?.invoke(targetView)
                targetView.startAnimation(translateAnimation)
            }

            // left to right
            2 -> {
                onDismiss?.invoke(targetView)
                targetView.startAnimation(translateAnimation)
            }

            // right to left
            else -> {
                onDismiss?.invoke(targetView)
                targetView.startAnimation(translateAnimation)
            }
        }

    }
}
