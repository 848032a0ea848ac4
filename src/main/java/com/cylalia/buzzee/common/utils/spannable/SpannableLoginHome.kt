/*
 * These are the single-span forms of createSpannable. applySpan wraps the one span in a list, and
 * the other names, including spanMatches, which takes the text as an argument, call applySpan.
 */
package com.cylalia.buzzee.common.utils.spannable

/** Copies this text (keeping its spans) and sets the span from [span] on the first occurrence of [target]. */
fun CharSequence.applySpan(target: String, span: () -> Any): CharSequence = createSpannable(target) { listOf(span()) }

fun CharSequence.withSpan(target: String, span: () -> Any) = applySpan(target, span)

fun CharSequence.highlightSpan(target: String, span: () -> Any) = applySpan(target, span)

fun CharSequence.buildHighlightSpan(target: String, span: () -> Any) = applySpan(target, span)

fun spanMatches(text: CharSequence, target: String, span: () -> Any) = text.applySpan(target, span)
