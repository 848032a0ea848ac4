/*
 * An abstract touch listener that, on each press, passes the view-relative y and the view's height
 * to onYChanged. It never consumes the event, so later events depend on other handlers.
 */
package com.allania.patterns.widget;

import android.view.MotionEvent;
import android.view.View;

public abstract class MediaMultiTradSeekBarTouchListener implements View.OnTouchListener{

    private float tempY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tempY = event.getY();
                onYChanged(v, event, tempY, v.getHeight());
                break;
        }
        return false;
    }
    public abstract void onYChanged(View v, MotionEvent event, float y, float totalHeight);
}
