/*
 * A plain View with no drawing or behaviour of its own beyond what View provides, such as a
 * background set in the layout.
 */
package com.allania.patterns.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The area behind the finger images of the touch panel.
 */
public class FingerBackgroundView extends View {
    public FingerBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
