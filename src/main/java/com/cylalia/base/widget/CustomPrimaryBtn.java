/*
 * Every constructor chains to the three-argument one. It centres the text, makes it white and
 * clickable, and adds a rounded fill in FILL_COLOR only if no background came from XML or a style.
 */
package com.cylalia.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The dialogs' button for the primary (confirm) action: centred white text on a rounded, filled background.
 */
public class CustomPrimaryBtn extends AppCompatTextView {

    private static final int FILL_COLOR = 0xFFFF2D89;

    public CustomPrimaryBtn(Context context) {
        this(context, null);
    }

    public CustomPrimaryBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPrimaryBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // A clickable view consumes the touches it gets, so a tap stops here instead of passing to
        // whatever lies behind.
        setClickable(true);
        if (getBackground() == null) {
            GradientDrawable fill = new GradientDrawable();
            fill.setColor(FILL_COLOR);
            // The radius is 24 dp in pixels, so density 2.5 gives 60 px.
            fill.setCornerRadius(24 * getResources().getDisplayMetrics().density);
            setBackground(fill);
        }
    }
}
