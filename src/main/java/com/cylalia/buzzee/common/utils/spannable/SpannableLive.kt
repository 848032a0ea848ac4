/*
 * Only the first match of target gets spans; later matches stay plain.
 */
package com.cylalia.buzzee.common.utils.spannable

import android.text.SpannableString
import android.text.Spanned

/** Copies this text (keeping its spans) and sets the spans from [spans] on the first occurrence of [target]. */
fun CharSequence.createSpannable(target: String, spans: () -> List<Any>): SpannableString {
    val result = SpannableString(this)
    val start = indexOf(target)
    // An empty target is skipped, since indexOf would match it at 0. For example, Terms in "Read
    // the Terms" is spanned from 9 to 14.
    if (start >= 0 && target.isNotEmpty()) {
        spans().forEach { result.setSpan(it, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
    return result
}
