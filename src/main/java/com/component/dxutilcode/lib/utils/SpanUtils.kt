/*
 * Wraps one utilcode builder per TextView. The append, size and click calls return this for
 * chaining, the d and m setters style the current segment, and c finishes the text. i makes a
 * wrapper, while with and setHtmlText do not use the wrapper at all.
 */
package com.component.dxutilcode.lib.utils

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

/**
 * Builds styled text into a TextView, handed to utilcode's SpanUtils: a appends a segment,
 * d sets its colour, m makes it bold, f sets its size in dp, d(color, click) makes it clickable,
 * and c sets the text into the view.
 */
class SpanUtils private constructor(textView: TextView) {

    private val span: com.blankj.utilcode.util.SpanUtils = com.blankj.utilcode.util.SpanUtils.with(textView)

    /** The foreground colour of the current segment. */
    var d: Int = 0
        set(value) {
            field = value
            // The colour reaches the builder when it is assigned, so it styles whichever segment
            // is current at that moment; reading d only returns the last value set.
            span.setForegroundColor(value)
        }

    /** Whether the current segment is bold. */
    var m: Boolean = false
        set(value) {
            field = value
            // Only true reaches the builder, so setting false after true leaves the bold in place.
            if (value) span.setBold()
        }

    fun a(text: CharSequence?): SpanUtils {
        // A null segment appends an empty string.
        span.append(text ?: "")
        return this
    }

    fun f(sizeDp: Int): SpanUtils {
        // true tells utilcode the size is in dp.
        span.setFontSize(sizeDp, true)
        return this
    }

    fun d(color: Int, onClick: (View) -> Unit): SpanUtils {
        // false means no underline; the Kotlin function is wrapped as a View.OnClickListener.
        span.setClickSpan(color, false, View.OnClickListener { onClick(it) })
        return this
    }

    fun c(): CharSequence = span.create()

    companion object {

        @JvmStatic
        fun i(textView: TextView): SpanUtils = SpanUtils(textView)

        @JvmStatic
        fun with(textView: TextView): com.blankj.utilcode.util.SpanUtils =
            com.blankj.utilcode.util.SpanUtils.with(textView)

        /** Shows the html in the view, with its links clickable. */
        @JvmStatic
        fun setHtmlText(textView: TextView, html: String?) {
            textView.text = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)
            // Without this movement method the link spans are drawn but do not react to taps. Null
            // html shows as empty text.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
