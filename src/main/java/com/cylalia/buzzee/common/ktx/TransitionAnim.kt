/*
 * Enter and exit animation pair; without arguments it slides the new screen in from the right and
 * the old one out to the left.
 */
package com.cylalia.buzzee.common.ktx

import androidx.annotation.AnimRes
import com.google.errorprone.annotations.Keep
import com.cylalia.buzzee.base.R

@Keep
data class TransitionAnim(
    @AnimRes
    val enterAnim: Int = R.anim.in_from_right,
    @AnimRes
    val exitAnim: Int = R.anim.out_to_left
)
