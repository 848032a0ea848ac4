// Stands in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart), which is not
// served: a plain chart view that takes line data sets and draws each as a polyline over the range
// of its left axis, filled down to the value its fill formatter gives. Written from the app's
// calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineChart extends View implements LineDataProvider {

    private final YAxis axisLeft = new YAxis();
    private final List<ILineDataSet> dataSets = new ArrayList<>();
    private IFillFormatter fillFormatter;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        // One fixed line colour is used here, while MPAndroidChart takes each data set's own
        // colours.
        linePaint.setColor(Color.parseColor("#FF2D89"));
        fillPaint.setColor(Color.parseColor("#33FF2D89"));
    }

    @Override
    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * Takes the data sets directly and fits the left axis to the smallest and largest values,
     * while MPAndroidChart's setData takes a LineData.
     */
    public void setData(ILineDataSet... sets) {
        dataSets.clear();
        dataSets.addAll(Arrays.asList(sets));
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getY(i));
                max = Math.max(max, set.getY(i));
            }
        }
        if (min <= max) {
            axisLeft.D = min;
            axisLeft.E = max == min ? min + 1 : max;
        }
        invalidate();
    }

    public void setFillFormatter(IFillFormatter formatter) {
        fillFormatter = formatter;
        invalidate();
    }

    private float yOf(float value) {
        float range = axisLeft.E - axisLeft.D;
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float t = range == 0 ? 0 : (value - axisLeft.D) / range;
        return getPaddingTop() + h * (1 - t);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        for (ILineDataSet set : dataSets) {
            int n = set.getEntryCount();
            if (n == 0) continue;
            float step = n == 1 ? 0 : w / (n - 1);
            path.reset();
            for (int i = 0; i < n; i++) {
                float x = getPaddingLeft() + i * step;
                if (i == 0) path.moveTo(x, yOf(set.getY(i))); else path.lineTo(x, yOf(set.getY(i)));
            }
            // Any set is filled once a formatter is given, while MPAndroidChart fills only data
            // sets that have setDrawFilled(true).
            if (fillFormatter != null) {
                float fillY = yOf(fillFormatter.getFillLinePosition(set, this));
                Path fill = new Path(path);
                fill.lineTo(getPaddingLeft() + (n - 1) * step, fillY);
                fill.lineTo(getPaddingLeft(), fillY);
                fill.close();
                canvas.drawPath(fill, fillPaint);
            }
            canvas.drawPath(path, linePaint);
        }
    }
}
