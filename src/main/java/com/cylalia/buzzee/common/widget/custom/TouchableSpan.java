/*
 * A clickable text span that draws in one colour normally and in another while pressed, never
 * underlined, paired with a movement method that tracks which span the finger is on. On touch
 * down, the span under the finger is marked pressed and selected. Moving off it clears both the
 * mark and the selection. On release or cancel, the mark is cleared, and a span still pressed
 * hands the event to LinkMovementMethod, which on release clicks the span under the finger.
 */
package com.cylalia.buzzee.common.widget.custom;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public abstract class TouchableSpan extends ClickableSpan {

    /**
     * Set and cleared by LinkTouchMovementMethod and read by updateDrawState to choose between the
     * two colours.
     */
    public boolean pressed;
    public final int normalColor;
    public final int pressedColor;

    public TouchableSpan(int normalTextColor, int pressedTextColor) {
        normalColor = normalTextColor;
        pressedColor = pressedTextColor;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(pressed ? pressedColor : normalColor);
        ds.setUnderlineText(false);
    }

    /**
     * 跟踪按下的 TouchableSpan，切换按下颜色，松开时触发点击
     */
    public static class LinkTouchMovementMethod extends LinkMovementMethod {
        /**
         * The span that got the touch down and has stayed under the finger, or null.
         */
        public TouchableSpan pressedSpan;

        @Override
        public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pressedSpan = findSpanAt(widget, buffer, event);
                if (pressedSpan != null) {
                    pressedSpan.pressed = true;
                    Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                TouchableSpan touchedSpan = findSpanAt(widget, buffer, event);
                // Sliding onto plain text or onto another span cancels the press, so lifting the
                // finger afterwards clicks nothing.
                if (pressedSpan != null && touchedSpan != pressedSpan) {
                    pressedSpan.pressed = false;
                    pressedSpan = null;
                    Selection.removeSelection(buffer);
                }
            } else {
                // Release and cancel both end up here; only a press that survived every move is
                // passed on to the base class.
                if (pressedSpan != null) {
                    pressedSpan.pressed = false;
                    super.onTouchEvent(widget, buffer, event);
                }
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
            // Every event is reported as handled, even touches that land outside any span.
            return true;
        }

        /**
         * Turns the touch point into layout coordinates by removing padding and adding scroll,
         * then maps it to a character offset; for example, a touch at x 50 with left padding 10
         * and no scroll tests x 40 on the line under the finger.
         */
        public static TouchableSpan findSpanAt(TextView textView, Spannable text, MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();
            x += textView.getScrollX();
            y += textView.getScrollY();

            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-length query returns the spans touching the offset; when several overlap, the
            // first one returned wins.
            TouchableSpan[] link = text.getSpans(off, off, TouchableSpan.class);
            TouchableSpan touchedSpan = null;
            if (link.length > 0) {
                touchedSpan = link[0];
            }
            return touchedSpan;
        }
    }
}
