// Stands in for pickerview's BasePickerView (org.jaaksi:pickerview), which is not served: a
// vertical wheel that shows K rows of L dp each, scrolls and flings by touch, settles on a row and
// reports the row it settled on. The static fields are the defaults new wheels take. Written from
// the app's calls.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

public abstract class BasePickerView extends View {

    /** Default number of rows shown (odd, the middle one is the selected). */
    public static int K = 5;
    /** Default row height, in dp. */
    public static int L = 40;

    public interface OnSelectedListener {
        void onSelected(BasePickerView pickerView, int position);
    }

    protected final int visibleCount;
    protected final int itemHeight;
    private int selected;
    /** Scroll offset in px: 0 shows the selected row in the middle, positive moves to later rows. */
    private float offset;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    private final int minFling;
    private final int maxFling;
    private DefaultCenterDecoration centerDecoration;
    private OnSelectedListener onSelectedListener;

    public BasePickerView(Context context) {
        this(context, null);
    }

    public BasePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        visibleCount = K % 2 == 0 ? K + 1 : K;
        itemHeight = Math.round(L * context.getResources().getDisplayMetrics().density);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        centerDecoration = new DefaultCenterDecoration(context);
    }

    public abstract int getItemCount();

    /** Draws one row centred in the given box; fraction is 1 at the middle, 0 at the edges. */
    protected abstract void drawItem(Canvas canvas, int position, float centerX, float centerY, float fraction);

    public void setCenterDecoration(DefaultCenterDecoration decoration) {
        centerDecoration = decoration;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public int getSelectedPosition() {
        return selected;
    }

    public void setSelectedPosition(int position) {
        scroller.forceFinished(true);
        int count = getItemCount();
        selected = count == 0 ? 0 : Math.max(0, Math.min(count - 1, position));
        offset = 0;
        invalidate();
    }

    /** True while the wheel is still moving. */
    public boolean isScrolling() {
        return !scroller.isFinished() || offset != 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = itemHeight * visibleCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        if (centerDecoration != null) {
            centerDecoration.drawIndicator(canvas, 0, Math.round(centerY - itemHeight / 2f),
                    getWidth(), Math.round(centerY + itemHeight / 2f));
        }
        int count = getItemCount();
        if (count == 0) return;
        float centerX = getWidth() / 2f;
        int half = visibleCount / 2 + 1;
        int shift = (int) Math.floor(offset / itemHeight);
        for (int i = -half; i <= half + 1; i++) {
            int pos = selected + shift + i;
            if (pos < 0 || pos >= count) continue;
            float y = centerY + (pos - selected) * itemHeight - offset;
            float distance = Math.abs(y - centerY) / (itemHeight * (visibleCount / 2f + 0.5f));
            drawItem(canvas, pos, centerX, y, Math.max(0f, 1f - distance));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemCount() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollByPx(lastY - event.getY());
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                float vy = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(vy) > minFling) {
                    int start = Math.round(selected * itemHeight + offset);
                    scroller.fling(0, start, 0, Math.round(-vy), 0, 0, 0, (getItemCount() - 1) * itemHeight);
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void scrollByPx(float dy) {
        float absolute = selected * itemHeight + offset + dy;
        float max = (getItemCount() - 1) * itemHeight;
        absolute = Math.max(0, Math.min(max, absolute));
        selected = Math.round(absolute / itemHeight);
        offset = absolute - selected * itemHeight;
        invalidate();
    }

    private void settle() {
        if (offset == 0) {
            notifySelected();
            return;
        }
        int start = Math.round(selected * itemHeight + offset);
        scroller.startScroll(0, start, 0, selected * itemHeight - start, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) return;
        if (scroller.computeScrollOffset()) {
            float absolute = scroller.getCurrY();
            selected = Math.round(absolute / itemHeight);
            offset = absolute - selected * itemHeight;
            if (scroller.isFinished()) {
                onScrollEnd();
            } else {
                postInvalidateOnAnimation();
            }
            invalidate();
        } else {
            onScrollEnd();
        }
    }

    private void onScrollEnd() {
        if (offset != 0) {
            settle();
        } else {
            notifySelected();
        }
    }

    private void notifySelected() {
        if (onSelectedListener != null) onSelectedListener.onSelected(this, selected);
    }
}
