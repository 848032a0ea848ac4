/*
 * Returns true for every touch, so the view it is set on consumes all touch events.
 */
package com.allania.patterns.widget;

import android.view.MotionEvent;
import android.view.View;

public final class PatternEditTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int n = PatternEditPanel.DEFAULT_EDIT_STATUS;
        return true;
    }
}
