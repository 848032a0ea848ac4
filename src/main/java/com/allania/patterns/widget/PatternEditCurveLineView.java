/*
 * Draws a series of byte samples as a smoothed line inside the view. Callers fill firstDatas with
 * values and datasIndexList with each value's horizontal slot, and set pointWidth. onMeasure
 * derives pointHeight from the view height. onDraw then maps a slot to x = slot * pointWidth +
 * xOffset and a value to y = value * pointHeight + topPadding, so larger values sit lower on
 * screen. Each sample with a positive slot is joined to the one before it by a cubic curve,
 * segments from dashIndex on go to a dashed path, and a filled dot marks the first sample with a
 * non-negative slot.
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

public class PatternEditCurveLineView extends View {
    /**
     * onDraw reads this list in step with datasIndexList, where entry i of each describes one
     * sample. So datasIndexList must hold at least as many entries as this list. An entry with a
     * positive slot cannot come first, because its segment reads the value before it.
     */
    public final LinkedList<Byte> firstDatas = new LinkedList<>(); // y轴数值
    public final LinkedList<Integer> datasIndexList = new LinkedList<>(); // 数值对应的索引
    public final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path curvePath = new Path();

    public final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path dashPath = new Path();

    /**
     * Horizontal pixels between neighbouring slots, used for every x in onDraw; it stays 0 until
     * setPointWidth is called.
     */
    public float pointWidth;
    public float pointHeight;
    public int pointMaxCounts = 20; // 一屏能显示的点的个数
    /**
     * Lower bound for each segment's end y. It is set to half of lineWidth, the dot radius, so a
     * dot at a small or negative value keeps its top edge inside the view.
     */
    public int minY = 0;

    /**
     * Serves as the dot diameter and as the strip reserved below the value range in onMeasure.
     */
    public int lineWidth = 0;

    // 线条偏移量
    public final float xOffset;
    // 裁剪线
    public final int dashIndex;

    public final int topPadding ;

    public PatternEditCurveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        curvePaint.setColor(getResources().getColor(R.color.color_vibemate_secondary_C630A9));
        curvePaint.setAntiAlias(true);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(DensityUtils.dp2px(getContext(), 2));

        // Must run before minY is derived, since minY is half the width computed here.
        updateLineWidth();

        minY = lineWidth / 2;
        xOffset = 0f;
        int topPadding2 = DensityUtils.dp2px(getContext(), 4);
        dashPaint.setColor(getResources().getColor(R.color.curve_line_dash_color));
        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(DensityUtils.dp2px(getContext(), 2));
        // The dash is topPadding2 pixels long and the gap is half of that, rounded down by integer
        // division.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{topPadding2, topPadding2 / 2}, 0));
        // Fixed at Integer.MAX_VALUE, so onDraw takes its dashed branches only for a slot equal to
        // that value.
        dashIndex = Integer.MAX_VALUE;

        topPadding = DensityUtils.dp2px(getContext(), 6);
    }

    /**
     * Takes lineWidth as the larger of 2 dp and the height of the drawable decoded with
     * inSampleSize 4, which shrinks each side to about a quarter.
     */
    public final void updateLineWidth() {
        lineWidth = DensityUtils.dp2px(getContext(), 2);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        Bitmap origin = BitmapFactory.decodeResource(this.getResources(), R.drawable.content_bottom_patternplay_selected, options);

        lineWidth = Math.max(lineWidth, origin.getHeight());
    }

    public void setPanelWidth(int panelWidth) {
    }

    public float getPointWidth() {
        return pointWidth;
    }

    public void setPointWidth(float pointWidth) {
        this.pointWidth = pointWidth;
    }

    public float getPointHeight() {
        return pointHeight;
    }

    public int getLineWidth() {
        return lineWidth;
    }
    public LinkedList<Byte> getFirstDatas() {
        return firstDatas;
    }

    public LinkedList<Integer> getDatasIndexList() {
        return datasIndexList;
    }

    public int getDotIndex() {
        return 0;
    }

    public  int getDashIndex() {
        return dashIndex;
    }

    public  float getxOffset() {
        return xOffset;
    }


    /**
     * Both paths are rebuilt from scratch on each draw, so changes to the lists appear on the next
     * invalidate.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        curvePath.reset();
        dashPath.reset();
        // lastDotIndex becomes 0 at the first sample with a non-negative slot. Starting lastDotX
        // at -100 hides the dot when no such sample exists, because drawing it requires lastDotX
        // >= 0.
        int lastDotIndex = -1;
        float lastDotX = -100.0f;
        float lastDotY = 0.0f;
        int dashIndex = this.dashIndex;
        for (int i = 0; i < firstDatas.size(); i++) {
            float preY = 0.0f;
            float x = 0.0f;
            float y = 0.0f;
            int index = datasIndexList.get(i);
            // A positive slot draws the segment from slot - 1 to slot. For example, with
            // pointWidth 10 and xOffset 0, slot 3 runs from x 20 to x 30. Both control points sit
            // at x 25, one at the previous y and one at the current y, which gives a flat start
            // and a flat end.
            if (index > 0) {
                preY = firstDatas.get(i - 1) * pointHeight + topPadding;
                // pointWidth * dotIndex 每个点的x轴坐标。
                // xOffset 当前起始点的x轴坐标。
                x = (index - 1) * pointWidth + xOffset;
                // 计算当前点的坐标
                y = firstDatas.get(i) * pointHeight + topPadding;
                y = y < minY ? minY : y;
                float controlX = (index * pointWidth + xOffset + x) / 2;
                // At the dash slot the solid path still gets this segment, and the dashed path
                // only moves to the segment's left end.
                if (index == dashIndex) {
                   dashPath.moveTo(x, preY);
                   curvePath.cubicTo(controlX, preY, controlX, y, index * pointWidth + xOffset, y);

                } else if (index > dashIndex) {

                    dashPath.cubicTo(controlX, preY, controlX, y, index * pointWidth + xOffset, y);
                } else {
                    curvePath.cubicTo(controlX, preY, controlX, y, index * pointWidth + xOffset, y);
                }
            } else {
                // A slot of 0 or below starts a new subpath at xOffset, so a negative slot is
                // drawn at the same x as slot 0.
                y = firstDatas.get(i) * pointHeight + topPadding;
                y = y < minY ? minY : y;
                float startX =  xOffset;
                if (index == dashIndex) {
                    dashPath.moveTo(startX, y);

                } else {
                    curvePath.moveTo(startX, y);
                }
            }
            // The dot position is recorded only once: at xOffset for slot 0, or at the segment's
            // right end for a positive slot.
            if (lastDotIndex == -1 && index >= 0) {
                lastDotIndex = 0;
                lastDotX = index * pointWidth + xOffset;
                lastDotY = y;
            }
        }

        // The paint is switched to FILL for the dot after stroking, so it is reset to STROKE here
        // before each stroke.
        if (!curvePath.isEmpty()) {
            curvePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(curvePath, curvePaint);
            curvePaint.setStyle(Paint.Style.FILL);
            // The dot is drawn here only when there is no dashed part; otherwise the dashed branch
            // below draws it.
            if (dashPath.isEmpty() && lastDotIndex == 0 && lastDotX >= 0) {
                // With a single sample and fewer than 40 points per screen, the dot shifts left by
                // half of lineWidth. This uses integer division, so a lineWidth of 9 shifts it by
                // 4.
                if (pointMaxCounts < 40 && (firstDatas.size() - 1) == 0) {
                    lastDotX = lastDotX - lineWidth / 2;
                }
                canvas.drawCircle(lastDotX, lastDotY, lineWidth / 2, curvePaint);
            }
        }
        // dashPaint keeps its STROKE style; switching curvePaint to FILL here is for the dot that
        // follows.
        if (!dashPath.isEmpty()) {
            curvePaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(dashPath, dashPaint);
            if (lastDotX >= 0) {
                if (pointMaxCounts < 40 && (firstDatas.size() - 1) == 0) {
                    lastDotX = lastDotX - lineWidth / 2;
                }
                canvas.drawCircle(lastDotX, lastDotY, lineWidth / 2, curvePaint);
            }


        }

    }

    public void setShowLineCount(int showLineCount) {
    }

    public void setPointMaxCounts(int pointMaxCounts) {
        this.pointMaxCounts = pointMaxCounts;
    }

    /**
     * Reserves topPadding above and lineWidth below a value range of 0 to 100. For example, with a
     * measured height of 500, lineWidth 20 and topPadding 80, pointHeight is 4. Value 100 then
     * lands at y 480, leaving room for the full dot.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // lineWidth is recomputed only if it is still not positive, so the bitmap decode normally
        // happens once, in the constructor.
        if (lineWidth <= 0) {
            updateLineWidth();
        }
        this.pointHeight = (getMeasuredHeight() - lineWidth - topPadding) / 100.0f;
    }


}
