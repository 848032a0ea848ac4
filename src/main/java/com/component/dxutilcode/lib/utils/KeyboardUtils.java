/*
 * Compares a touch's raw screen coordinates against a text field's on-screen rectangle; the class
 * holds no state.
 */
package com.component.dxutilcode.lib.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Keyboard helpers: a tells whether a touch falls outside the focused text field, so the soft
 * keyboard should be hidden.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static boolean a(View view, MotionEvent event) {
        if (!(view instanceof EditText)) return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        // Edges count as inside: with the field at x 100 and width 200, a touch at x 300 is inside
        // and one at x 300.5 is outside.
        return x < location[0] || x > location[0] + view.getWidth()
                || y < location[1] || y > location[1] + view.getHeight();
    }
}
