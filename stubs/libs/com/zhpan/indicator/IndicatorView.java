// Stands in for IndicatorView (com.github.zhpanvip:viewpagerindicator), which is not served: a row
// of dots, one per page, with the current page's dot drawn wider in the checked colour and
// following the pager's scroll. Written from the app's calls.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dot size and gap are fixed at 8 dp, with one shape and one slide motion, and onPageScrolled
 * takes no pixel offset. The library's indicator lets sizes, style and slide mode be set and uses
 * the three-argument page-change form.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int pageSize;
    private int current;
    private float offset;
    private int normalColor = Color.parseColor("#8C18171C");
    private int checkedColor = Color.parseColor("#8C6C6D72");
    private final float dot;
    private final float gap;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        dot = 8 * density;
        gap = 8 * density;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        if (current >= pageSize) current = 0;
        requestLayout();
        invalidate();
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    /** Page scrolled: position is the page on the left, offset how far the next one came in. */
    public void onPageScrolled(int position, float positionOffset) {
        current = position;
        offset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        current = position;
        offset = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = pageSize <= 0 ? 0 : Math.round(pageSize * dot + (pageSize - 1) * gap + dot);
        int h = Math.round(dot);
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageSize <= 1) return;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - dot) / 2f;
        float total = pageSize * dot + (pageSize - 1) * gap + dot;
        float x = (getWidth() - total) / 2f;
        int next = (current + 1) % pageSize;
        for (int i = 0; i < pageSize; i++) {
            // The checked dot is one dot wider; while scrolling the extra width moves to the next.
            float extra = i == current ? dot * (1 - offset) : (i == next && offset > 0 ? dot * offset : 0);
            rect.set(x, top, x + dot + extra, top + dot);
            paint.setColor(i == current && offset < 0.5f || i == next && offset >= 0.5f ? checkedColor : normalColor);
            canvas.drawRoundRect(rect, dot / 2f, dot / 2f, paint);
            x += dot + extra + gap;
        }
    }
}
