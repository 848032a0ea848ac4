/*
 * Animates a LinearLayout's height between two pixel values by writing each animated value back
 * into its layout params.
 */
package com.cylalia.buzzee.common.utils

import android.animation.ValueAnimator
import android.widget.LinearLayout
import kotlin.jvm.JvmStatic

object AnimationHelper {

    @JvmStatic
    fun animateLayoutSize(view: LinearLayout, startHeight: Int, endHeight: Int) {
        // Negative heights are rejected, which also excludes MATCH_PARENT (-1) and WRAP_CONTENT
        // (-2).
        if (startHeight < 0 || endHeight < 0) return
        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.height = value
            // Assigning layoutParams back, rather than only changing the field, makes the view
            // request a new layout on every frame.
            view.layoutParams = layoutParams
        }
        animator.start()
    }
}
