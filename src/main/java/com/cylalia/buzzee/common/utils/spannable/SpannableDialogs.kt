package com.cylalia.buzzee.common.utils.spannable

/** Copies this text (keeping its spans) and sets the span from [span] on the first occurrence of [target]. */
fun CharSequence.withSpans(target: String, span: () -> Any) = applySpan(target, span)
