/*
 * Draws a row of time labels along the x axis, one for each entry in timeValues, spaced by the
 * distance given to setPointDistance.
 */
package com.allania.patterns.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.allania.patterns.R;
import com.cylalia.buzzee.common.utils.DateUtil;
import com.cylalia.buzzee.common.utils.DensityUtils;

import java.util.ArrayList;

public class PatternEditTimeScale extends View {
    /**
     * Number of points between consecutive labels.
     */
    public final int labelInterval;
    /**
     * Raw list whose entries are cast to int in onDraw, so each entry must be an Integer.
     */
    public final ArrayList timeValues;
    public float pointDistance;

    public final Paint textPaint;
    public final float textY;

    public PatternEditTimeScale(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        labelInterval = 1 * 10;
        timeValues = new ArrayList();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getResources().getColor(R.color.color_FFFFFFF_45));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(DensityUtils.dpToPx(getContext(), 12f));

        textY = DensityUtils.dpToPx(getContext(),20f);

        pointDistance = 0;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float startX = -0;
        for (int i = 0, length = timeValues.size(); i < length; i++) {
            int time = (int) timeValues.get(i);
            // Label i sits i-1 intervals from x 0, so the first label is drawn left of the view:
            // with pointDistance 3, labels fall at -30, 0, 30 and so on.
            float x = startX + ((i - 1) * labelInterval) * pointDistance;
            canvas.drawText(DateUtil.formatMinutes(time), x, textY, textPaint);
        }
    }

    public void setPointMaxCounts(int pointMaxCounts) {
    }

    public void setPointDistance(float pointDistance) {
        // Does not invalidate, so the new spacing shows at the next redraw; until this is called,
        // every label is drawn at x 0.
        this.pointDistance = pointDistance;
    }
}
