package com.cylalia.buzzee.common.ktx

import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

internal class TranslateAnimationRunner(
    private val action: ((View) -> Unit)?,
    private val view: FrameLayout,
    private val animation: TranslateAnimation,
    private val mode:Int
) : Runnable {

    /**
     * Every mode runs the action on the view before starting the animation. The branches are
     * identical, so mode does not change behaviour.
     */
    override fun run() {

        when (mode){
            // top to bottom
            0 -> {
                action?.invoke(view)
                view.startAnimation(animation)
            }

            // bottom to top
            1 -> {
                action?.invoke(view)
                view.startAnimation(animation)
            }

            // left to right
            2 -> {
                action?.invoke(view)
                view.startAnimation(animation)
            }

            // right to left
            else -> {
                action?.invoke(view)
                view.startAnimation(animation)
            }
        }

    }
}
