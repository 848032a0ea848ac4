// Stands in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart), which is not served:
// a plain chart view that takes a row of values and draws one bar each, scaled to the largest.
// Written from the app's layout (it only declares the view).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BarChart extends View {

    private float[] values = new float[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF2D89"));
    }

    /**
     * Takes plain values, one bar each, while MPAndroidChart's BarChart.setData takes a BarData.
     */
    public void setData(float... values) {
        this.values = values == null ? new float[0] : values.clone();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = values.length;
        if (n == 0) return;
        float max = 0;
        for (float v : values) max = Math.max(max, v);
        if (max <= 0) return;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float slot = w / n;
        float bar = slot * 0.6f;
        for (int i = 0; i < n; i++) {
            float left = getPaddingLeft() + i * slot + (slot - bar) / 2f;
            // Negative values get zero height here, while MPAndroidChart draws them below the zero
            // line.
            float top = getPaddingTop() + h * (1 - Math.max(0, values[i]) / max);
            canvas.drawRect(left, top, left + bar, getPaddingTop() + h, paint);
        }
    }
}
