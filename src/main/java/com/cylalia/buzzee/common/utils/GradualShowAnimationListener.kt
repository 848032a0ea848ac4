/*
 * View-animation listener that throws NullPointerException from both its start and end callbacks
 * and does nothing on repeat. Any animation it is attached to therefore throws as soon as it
 * starts.
 */
package com.cylalia.buzzee.common.utils

import android.view.animation.Animation

class GradualShowAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animator: Animation?) {
        throw NullPointerException()
    }

    override fun onAnimationEnd(animator: Animation?) {
        throw NullPointerException()
    }

    override fun onAnimationRepeat(animator: Animation?) {
    }
}
