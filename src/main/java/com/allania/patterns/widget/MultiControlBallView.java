/*
 * Paints one anti-aliased circle in the colour set in the constructor, centred, with a diameter
 * equal to the view's shorter side.
 */
package com.allania.patterns.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ball that MediaMultiTradSeekBar drags: a filled circle the size of the view.
 */
public class MultiControlBallView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MultiControlBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a view 40 by 30 pixels gets a circle centred at (20, 15) with radius 15,
        // touching the top and bottom edges.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
