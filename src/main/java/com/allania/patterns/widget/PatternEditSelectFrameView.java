/*
 * Draws a smoothed line through a series of values. Each byte in pointValues becomes a vertical
 * position, and the matching entry in pointCounts becomes a horizontal one. onMeasure must run
 * before drawing so that pointHeight maps the range 0 to 100 onto the view's height; pointWidth
 * comes from its setter. Each draw rebuilds a solid path and a dashed path, strokes them, and
 * marks the first entry with a non-negative count with a filled dot sized from lineWidth.
 */
package com.allania.patterns.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.allania.patterns.R;
import com.cylalia.buzzee.common.utils.DensityUtils;

import java.util.LinkedList;

public class PatternEditSelectFrameView extends View {

    /**
     * Parallel to pointCounts: entry i of each list describes the same point. pointCounts must
     * hold at least as many entries as this list, because onDraw indexes it up to this list's
     * size.
     */
    public final LinkedList<Byte> pointValues = new LinkedList<>();
    public final LinkedList<Integer> pointCounts = new LinkedList<>();

    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path solidPath = new Path();

    public final Paint dashedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path dashedPath = new Path();

    public int lineWidth;

    public int pointMaxCounts = 20;
    /**
     * Holds Integer.MAX_VALUE; a count equal to it also moves the dashed path to the previous
     * point while the solid path continues.
     */
    public final int unlimitedCount;

    public float pointWidth;
    public float pointHeight;
    public final float leftMargin;
    /**
     * Raised to half the line width in the constructor, so a point's y is clamped low enough that
     * half the stroke still fits above it.
     */
    public int topLimit = 0;
    public final int verticalPadding;

    public PatternEditSelectFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);

        lineWidth = 0;

        linePaint.setColor(getResources().getColor(R.color.color_vibemate_secondary_C630A9));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 2f));
        updateLineWidth();
        if (lineWidth / 2 > topLimit) {
            topLimit = lineWidth / 2;
        }
        leftMargin = 0;

        int dashWidth = DensityUtils.dpToPx(getContext(), 4f);
        dashedPaint.setColor(getResources().getColor(R.color.curve_line_dash_color));
        dashedPaint.setAntiAlias(true);
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 2f));
        // Dashes are dashWidth long with gaps of half that, using integer division: 4dp at density
        // 3 gives 12 px dashes and 6 px gaps.
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashWidth / 2}, 0));
        unlimitedCount = Integer.MAX_VALUE;

        verticalPadding = DensityUtils.dpToPx(getContext(), 6f);
    }

    public final void updateLineWidth() {
        lineWidth = DensityUtils.dpToPx(getContext(), 2f);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 4 decodes the bitmap at about a quarter of each dimension, so a 64 px tall
        // image yields 16, and lineWidth becomes the larger of that and 2dp.
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.content_bottom_patternplay_selected, options);
        lineWidth = Math.max(lineWidth, bitmap.getHeight());
    }

    public void setPointMaxCounts(int pointMaxCounts) {
        this.pointMaxCounts = pointMaxCounts;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public float getPointHeight() {
        return pointHeight;
    }

    public void setPointWidth(float pointWidth) {
        this.pointWidth = pointWidth;
    }

    public void setShowLineCount(int i) {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Path targetPath = solidPath;
        // The paths are fields reused on every draw, so they are reset first; otherwise earlier
        // curves would pile up.
        targetPath.reset();
        Path targetDashedPath = dashedPath;
        targetDashedPath.reset();
        float scrollX = 0;

        float curX, curY;
        int valsIndex = -1;

        float endPointY = 0;
        float endPointX = -100;
        for (int i = 0; i < pointValues.size(); i++) {
            int curCount = pointCounts.get(i);
            if (curCount > 0) {
                // Each segment spans one pointWidth: with pointWidth 10 and count 3 it runs from x
                // 20 to x 30.
                float preX = pointWidth * (curCount - 1) + leftMargin - scrollX;
                curX = pointWidth * curCount + leftMargin - scrollX;
                // Reads the previous value, so the first entry cannot have a positive count, since
                // get(-1) would throw IndexOutOfBoundsException.
                float preY = pointValues.get(i - 1) * pointHeight + verticalPadding;
                // Y grows downward, so larger values sit lower: with pointHeight 2 and
                // verticalPadding 12, a value of 50 lands at y 112.
                curY = pointValues.get(i) * pointHeight + verticalPadding;

                if (curY < topLimit) {
                    curY = topLimit;
                }
                if (curCount == unlimitedCount) {
                    targetDashedPath.moveTo(preX, preY);
                    // The control points sit at the horizontal midpoint, one at each end's height,
                    // so the curve leaves and enters each point flat.
                    targetPath.cubicTo((preX + curX) / 2, preY,
                            (preX + curX) / 2, curY, curX, curY);
                } else {
                    if (curCount > unlimitedCount) {
                        targetDashedPath.cubicTo((preX + curX) / 2, preY,
                                (preX + curX) / 2, curY, curX, curY);
                    } else {
                        targetPath.cubicTo((preX + curX) / 2, preY,
                                (preX + curX) / 2, curY, curX, curY);
                    }
                }
            } else {
                // An entry with a count of 0 or less starts a new subpath at the left margin
                // instead of joining the previous point.
                curY = pointValues.get(i) * pointHeight + verticalPadding;
                if (curY < topLimit) {
                    curY = topLimit;
                }
                curX = leftMargin - scrollX;
                if (curCount == unlimitedCount) {
                    targetDashedPath.moveTo(curX, curY);
                } else {
                    targetPath.moveTo(curX, curY);
                }
            }
            // Records only the first entry with a non-negative count as the dot position; if there
            // is none, endPointX stays -100 and the dot below is skipped.
            if (valsIndex == -1 && curCount >= 0) {
                valsIndex = 0;
                endPointX = curX;
                endPointY = curY;
            }
        }

        if (!targetPath.isEmpty()) {
            // Set back to STROKE because the previous draw left linePaint in FILL for the dot.
            linePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(targetPath, linePaint);
            linePaint.setStyle(Paint.Style.FILL);
            // The dot is drawn here only when there is no dashed path, and in the block below only
            // when there is one, so at most one dot appears.
            if (targetDashedPath.isEmpty() && endPointX >= 0) {
                // With fewer than 40 max points and a single value, the dot moves left by its
                // radius: a lineWidth of 8 shifts it 4 px left of the point.
                canvas.drawCircle(pointMaxCounts < 40 && pointValues.size() - 1 == 0
                        ? endPointX - lineWidth / 2 : endPointX, endPointY, lineWidth / 2, linePaint);
            }
        }

        if (!targetDashedPath.isEmpty()) {
            linePaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(targetDashedPath, dashedPaint);
            if (endPointX >= 0) {
                canvas.drawCircle(pointMaxCounts < 40 && pointValues.size() - 1 == 0
                        ? endPointX - lineWidth / 2 : endPointX, endPointY, lineWidth / 2, linePaint);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputes lineWidth if it is still not positive, so the calculation below subtracts a
        // real stroke size.
        if (lineWidth <= 0) {
            updateLineWidth();
        }
        // Leaves room for the stroke and the padding, then splits the rest into 100 steps: a
        // height of 220 with lineWidth 8 and padding 12 gives a pointHeight of 2.
        pointHeight = (getMeasuredHeight() - lineWidth - verticalPadding) / 100f;
    }
}
