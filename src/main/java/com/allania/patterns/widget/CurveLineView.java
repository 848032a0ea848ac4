/*
 * Draws a full-width horizontal line at the stored y of each finger whose touched flag is set.
 * Callers set the flags and y values through the public fields and setters. Neither triggers a
 * redraw, so callers must invalidate the view afterwards, as FingerImageView.releaseLayout does.
 */
package com.allania.patterns.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a line at the last height of each finger (one, two, expansion) that has been touched.
 */
public class CurveLineView extends View {
    public boolean oneTouched;
    public boolean twoTouched;
    public boolean expTouched;
    private float oneLastY;
    private float twoLastY;
    private float expLastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CurveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4f);
        paint.setColor(0xFFE91E63);
    }

    /**
     * The y value is in this view's pixels, with 0 at the top.
     */
    public void setOneLastY(float y) {
        oneLastY = y;
    }

    public void setTwoLastY(float y) {
        twoLastY = y;
    }

    public void setExpLastY(float y) {
        expLastY = y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The touched flags gate the lines, so a released finger keeps its y but its line is not
        // drawn.
        if (oneTouched) canvas.drawLine(0, oneLastY, getWidth(), oneLastY, paint);
        if (twoTouched) canvas.drawLine(0, twoLastY, getWidth(), twoLastY, paint);
        if (expTouched) canvas.drawLine(0, expLastY, getWidth(), expLastY, paint);
    }
}
