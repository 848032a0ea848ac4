/*
 * Draws one full-width horizontal line for each value in linePositions, using a 2-pixel paint
 * whose color comes from a color resource and can be replaced through setLineColor.
 */
package com.allania.patterns.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.allania.patterns.R;

import java.util.HashMap;

public class MediaMultiBallGuideLinePanel  extends View {

    public final Paint paint;
    /**
     * Only the values are read: each is a y coordinate and must be a Float, or the cast in onDraw
     * fails; keys are ignored.
     */
    public final HashMap linePositions;

    public MediaMultiBallGuideLinePanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.remote_control_line));
        paint.setStrokeWidth(2.0f);
        linePositions = new HashMap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (Object pos : linePositions.values()) {
            canvas.drawLine(0, (Float)pos, getWidth(), (Float)pos, paint);
        }
    }

    public void setLineColor(int color) {
        paint.setColor(color);
    }
}
