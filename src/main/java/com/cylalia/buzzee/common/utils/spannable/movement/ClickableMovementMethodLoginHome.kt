/*
 * A TextView needs this movement method for taps on its ClickableSpans to arrive; getInstance and
 * b return one lazily made instance.
 */
package com.cylalia.buzzee.common.utils.spannable.movement

import android.text.method.LinkMovementMethod

/** Delivers taps on the text's clickable spans (one shared instance). */
class ClickableMovementMethod : LinkMovementMethod() {
    companion object {
        private val shared by lazy { ClickableMovementMethod() }

        fun getInstance() = shared

        fun b() = shared
    }
}
