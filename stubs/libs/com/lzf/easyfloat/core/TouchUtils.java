// Stands in for EasyFloat's TouchUtils (com.github.princekin-f:EasyFloat), which is not served:
// moves a floating window with the finger that drags it, kept inside the screen. Written from the
// app's call (TouchUtils(context, params)).
package com.lzf.easyfloat.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class TouchUtils {

    private final Context context;
    private final WindowManager.LayoutParams params;
    private float lastX;
    private float lastY;

    public TouchUtils(Context context, WindowManager.LayoutParams params) {
        this.context = context;
        this.params = params;
    }

    public void updateFloat(View view, MotionEvent event, WindowManager windowManager) {
        if (params == null || windowManager == null) return;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                DisplayMetrics dm = (context != null ? context : view.getContext()).getResources().getDisplayMetrics();
                params.x = clamp(params.x + Math.round(event.getRawX() - lastX), dm.widthPixels - view.getWidth());
                params.y = clamp(params.y + Math.round(event.getRawY() - lastY), dm.heightPixels - view.getHeight());
                lastX = event.getRawX();
                lastY = event.getRawY();
                windowManager.updateViewLayout(view, params);
                break;
            // Lifting the finger does nothing in this stub; the window stays where the drag left
            // it. EasyFloat's TouchUtils instead moves the window to a screen edge on ACTION_UP
            // when a side pattern is set.
            default:
                break;
        }
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(Math.max(0, max), value));
    }
}
