/*
 * A MediumBoldTextView that always reports itself focused, so focus-dependent behavior such as
 * marquee scrolling runs.
 */
package com.allania.patterns.widget;

import android.content.Context;
import android.util.AttributeSet;

public class MarqueeTextView extends MediumBoldTextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

}
