/*
 * Hosts a curve view, a time scale, a middle line and a selection frame from an inflated layout,
 * and turns touches into pinch zoom, horizontal or vertical drags, and single or double taps.
 * Zooming changes how many points span the panel width and clamps that count between
 * DEFAULT_LINE_LONG_COUNT and totalPointCounts. It pushes the resulting gap, pointDistance, to
 * both the curve view and the time scale, and shifts leftPointIndex to keep the touched point in
 * place. A tap snaps the middle line to the point grid and notifies the listener; a double tap
 * toggles between two zoom levels. Listener callbacks are skipped when no listener is set.
 */
package com.allania.patterns.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.allania.patterns.R;
import com.allania.patterns.controller.PatternMediaPlayController;

public class PatternEditCurvePanel extends RelativeLayout {

    /**
     * These views are looked up by id in the inflated layout, and they stay null if the ids are
     * absent from it.
     */
    public final PatternEditCurveLineView curveLineView;
    public final PatternEditTimeScale timeScale;
    public final View middleLine;
    public final PatternEditSelectFrame selectFrame;

    /**
     * Pixel gap between neighbouring points, equal to width / (pointCount - 1). For example, a
     * 1000-pixel panel with 21 points gives 50.
     */
    public float pointDistance;
    public int pointCount; // 一屏显示的点个数，每次放大缩小普遍变
    public int pointMaxCounts; // 一屏可以显示的点的最大值，每次放大缩小变，
    /**
     * Upper bound for pointCount, and the level at which a double tap switches to halving the
     * count.
     */
    public int totalPointCounts;

    /**
     * Time of the last ACTION_DOWN, used to drop tiny moves within the first 500 ms.
     */
    public long downTime;
    public float lastX;
    public float lastY;
    public float totalDistanceX; // 滑动距离
    public float totalDistanceY; // 滑动距离
    /**
     * Summed absolute movement used for tap detection. Unlike the signed totals, back-and-forth
     * motion does not cancel out here.
     */
    public float totalAbsX;
    public float totalAbsY;

    public int movingDirection; // 0：未确定；1：x轴方向；2：y轴方向
    /**
     * While this is set, moves are ignored; the next up or cancel clears it and only deselects the
     * frame.
     */
    public boolean isZooming; // 是否触发了放大缩小状态

    /**
     * Pixel limit that both summed absolute movements must stay under for a release to count as a
     * tap.
     */
    public final float tapThreshold = 10;

    /**
     * Pointer id captured at ACTION_DOWN and used to read the horizontal velocity on release.
     */
    public int pointerId;
    /**
     * Obtained on the first touch, fed every event, and recycled when the panel leaves the window.
     */
    public VelocityTracker velocityTracker;

    public static final int DEFAULT_INDEX = 0;

    public PatternEditCurvePanel(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this panel as root, inflate attaches the layout's children to the panel and returns
        // the panel itself, so the lookups below search those children.
        View layout = mLayoutInflater.inflate(R.layout.pattern_edit_curve_panel, this);

        curveLineView = layout.findViewById(R.id.pattern_edit_curve_line);
        timeScale = layout.findViewById(R.id.pattern_edit_curve_scale);
        middleLine = layout.findViewById(R.id.pattern_edit_curve_middle_line);
        selectFrame = layout.findViewById(R.id.pattern_edit_curve_select_frame);
        LottieAnimationView gestureGuide = layout.findViewById(R.id.pattern_edit_curve_gesture_guide);
    }

    public void setTotalPointCounts(int totalPointCounts) {
        this.totalPointCounts = totalPointCounts;
    }

    public int getLeftPointIndex() {
        return leftPointIndex;
    }

    public int getPointMaxCounts() {
        return pointMaxCounts;
    }

    // 0：最小 ，1：最大
    public int zoomState;

    /**
     * Minimum pointCount allowed by zoomCurve. onTap also treats a pointMaxCounts at or below this
     * value as the smallest zoom level.
     */
    public static final int DEFAULT_LINE_LONG_COUNT = 20;

    /**
     * Only ACTION_DOWN returns true, which makes the framework deliver the rest of the gesture
     * here; every other path returns false.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Runs on every event, not only on the first touch.
        if (curveListener != null) {
            curveListener.onTouchDown();
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        event.getPointerId(event.getActionIndex());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Log.d("PatternEditCurvePanel", "onTouch ACTION_DOWN slideCurve x: " + event.getX() + ",y:" + event.getY());
                lastX = event.getX();
                lastY = event.getY();
                totalDistanceX = 0;
                totalDistanceY = 0;
                totalAbsX = 0;
                totalAbsY = 0;
                downTime = System.currentTimeMillis();
                pointerId = event.getPointerId(0);
                movingDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                // 处理滑动逻辑
                Log.d("PatternEditCurvePanel", "onTouch ACTION_MOVE x: " + event.getX() + ",y:" + event.getY());

                // Moves within 500 ms of the down, and under 16 pixels from the last accepted
                // point on both axes, are dropped without updating lastX and lastY, so slow starts
                // add up. For example, after a down at (100, 100), a move to (110, 105) at 200 ms
                // is ignored, while a move to (120, 100) at 300 ms passes.
                if (System.currentTimeMillis() - downTime <= 500 && Math.abs(lastX - event.getX()) < 16 && Math.abs(lastY - event.getY()) < 16) {
                    return false;
                }
                if (isZooming) {
                    // 触发了放大缩小状态
                    return false;
                }

                if (event.getPointerCount() > 1) {
                    // 双指放大缩小
                    Log.d("PatternEditCurvePanel", "onTouch ACTION_MOVE 缩放: " + event.getX());
                    // Centres the zoom on the fingers' midpoint, with scale = width / finger gap;
                    // a 1000-pixel panel with fingers 250 apart gives 4. zoomCurve does not change
                    // pointMaxCounts, so each move scales from the same base instead of
                    // compounding. If both fingers share an x, the division yields infinity, which
                    // the clamp in zoomCurve limits to totalPointCounts.
                    zoomCurve((event.getX(0) + event.getX(1)) / 2, ((float) getWidth()) / Math.abs(event.getX(1) - event.getX(0)));
                    // event.getX() 不准，使用均值 (event.getX(0) + event.getX(1)) / 2，为了后续触发整体滑动效果
                } else {
                    Log.d("PatternEditCurvePanel", "onTouch ACTION_MOVE 滑动 x: " + event.getX() + ",y:" + event.getY());
                    // 单指滑动
                    if (movingDirection == 0) {
                        // The first move decides the direction by its longer axis; a tie goes to x.
                        movingDirection = Math.abs(event.getY() - lastY) > Math.abs(event.getX() - lastX) ? 2 : 1;
                    }
                    Log.d("PatternEditCurvePanel", "onTouch ACTION_MOVE 滑动 movingDirection: " + movingDirection);

                    // A horizontal drag only accumulates the signed x distance here.
                    if (movingDirection == 1) {
                        totalDistanceX += (event.getX() - lastX);
                        Log.d("PatternEditCurvePanel", "onTouch ACTION_MOVE 滑动 totalDistanceX: " + totalDistanceX);
                        updatePointCount(pointMaxCounts, true);
                    } else if (movingDirection == 2) {
                        totalDistanceY += (event.getY() - lastY);
                        float pointHeight = curveLineView.getPointHeight();
                        if (curveListener != null) {
                            int start = selectFrame.getStartIndex();
                            int end = selectFrame.getEndIndex();

                            curveListener.onVerticalSlide();
                        }
                    }
                }
                // Runs for every accepted move, including pinch moves, so lastX and lastY always
                // hold the last accepted position.
                totalAbsX += Math.abs(event.getX() - lastX);
                totalAbsY += Math.abs(event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 处理滑动逻辑
                Log.d("PatternEditCurvePanel", "onTouch ACTION_UP x: " + event.getX() + ",y:" + event.getY());
                // A zooming gesture ends here with no tap or scroll handling; only the selection
                // frame is released.
                if (isZooming) {
                    // 触发了放大缩小状态了，结束时不处理
                    isZooming = false;
                    selectFrame.deselect(event.getX(), event.getY());
                    return false;
                }
                if (movingDirection == 1) {
                    totalDistanceX += (event.getX() - lastX);

                    VelocityTracker tracker = velocityTracker;
                    // Velocity is computed in pixels per 100 ms and capped at 1000 in magnitude.
                    tracker.computeCurrentVelocity(100, 1000);
                    float velocityX = tracker.getXVelocity(pointerId);

                    long touchMills = System.currentTimeMillis() - downTime;
                    float x = event.getX();
                    float y = event.getY();
                    Log.d("PatternEditCurvePanel", "slideCurveEnd touchMills: " + touchMills);

                    totalAbsX += Math.abs(x - lastX);
                    totalAbsY += Math.abs(y - lastY);
                    // A horizontal gesture with less than tapThreshold of total movement still
                    // counts as a tap. Otherwise the left index and scroll base return to their
                    // saved values and the pending distance is dropped.
                    if (totalAbsX < tapThreshold && totalAbsY < tapThreshold) {
                        onTap(x, y);
                    } else {
                        leftPointIndex = savedLeftPointIndex;
                        totalDistanceX = 0;
                        scrollBase = scrollBaseSaved;
                    }

                } else if (movingDirection == 2) {
                    totalDistanceY += (event.getY() - lastY);
                    float pointHeight = curveLineView.getPointHeight();
                    if (curveListener != null) {
                        int start = selectFrame.getStartIndex();
                        int end = selectFrame.getEndIndex();

                        curveListener.onVerticalSlideEnd();
                    }
                } else {
                    totalAbsX += Math.abs(event.getX() - lastX);
                    totalAbsY += Math.abs(event.getY() - lastY);
                    if (totalAbsX < tapThreshold && totalAbsY < tapThreshold) {
                        onTap(event.getX(), event.getY());
                    }
                }
                // Every release that did not end a zoom releases the selection frame at the
                // finger's position.
                selectFrame.deselect(event.getX(), event.getY());
                break;
            // Secondary pointers going down or up are only logged; pinch handling reads both
            // pointers directly on each move.
            case MotionEvent.ACTION_POINTER_DOWN:
                // 处理滑动逻辑
                Log.d("PatternEditCurvePanel", "onTouch ACTION_POINTER_DOWN: " + event.getX());
                event.getX();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                Log.d("PatternEditCurvePanel", "onTouch ACTION_POINTER_UP: " + event.getX(1) + ",event.getPointerCount():" + event.getPointerCount());
                break;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Recycles the tracker and clears the field, so a touch after re-attaching obtains a fresh
        // one. Any failure is reported to Crashlytics instead of propagating.
        super.onDetachedFromWindow();

        try {
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("velocityTracker释放报错：", e));
        }
    }

    /**
     * Pixel x at which the last tap placed the middle line's left margin.
     */
    public float scrollOffset;
    /**
     * Pixel origin of the grid that taps snap to. Zooming resets it to 0, and the end of a
     * horizontal drag restores it from scrollBaseSaved.
     */
    public float scrollBase = 0;
    public float scrollBaseSaved = 0;

    /**
     * Index of the leftmost visible point. Zooming shifts it so the point under the fingers stays
     * put, and never lets it go below 0.
     */
    public int leftPointIndex;
    public int savedLeftPointIndex;
    public ICurveListener curveListener;
    /**
     * Time and position of the last single tap. They are zeroed after a double tap, so a third tap
     * starts a new pair.
     */
    public long lastTapTime;
    public float lastTapX;
    public float lastTapY;

    public void setCurveListener(ICurveListener curveListener) {
        this.curveListener = curveListener;
    }

    /**
     * Callbacks carry no arguments, and the panel calls them only when a listener is set.
     */
    public interface ICurveListener {
        void onTouchDown();

        void onOffsetChanged();

        void onVerticalSlide();

        void onVerticalSlideEnd();
    }

    // 缩放倍数
    public final void zoomCurve(float x, float scale) {
        scrollBase = 0;

        pointCount = (int) (pointMaxCounts * scale);
        // Keeps pointCount within [DEFAULT_LINE_LONG_COUNT, totalPointCounts] when
        // totalPointCounts is at least 20. The cast truncates, so 21 * 1.5 = 31.5 becomes 31.
        if (pointCount <= DEFAULT_LINE_LONG_COUNT) {
            pointCount = DEFAULT_LINE_LONG_COUNT;
        } else if (pointCount >= totalPointCounts) {
            pointCount = totalPointCounts;

        }

        // 计算距离轴起始点距离 / 每个数据点的宽，计算当前是第几个数据点因为缩放 - 缩放后之前的数据点 * 缩放后每个
        // x是（手指离中点的，离panel起点的距离 + 滑条离panel起点的距离）
        int index = (int) ((x) / pointDistance);

        // This must come after the index computed above with the old gap, since the shift below
        // compares the point under x before and after the change.
        pointDistance = ((float) getWidth()) * 1.0f / (pointCount - 1);
        // The curve and the time scale receive the same count and gap, which keeps them aligned.
        curveLineView.setPointMaxCounts(pointCount);
        curveLineView.setPointWidth(pointDistance);
        timeScale.setPointMaxCounts(pointCount);
        timeScale.setPointDistance(pointDistance);
        int nowIndex = (int) (x / pointDistance);
        leftPointIndex -= nowIndex - index;
        if (leftPointIndex < 0) {
            leftPointIndex = 0;
        }
        updatePointCount(pointCount, false);
    }

    public final void updatePointCount(int newCount, boolean force) {

    }

    /**
     * Two taps within 300 ms and 150 pixels on each axis form a double tap that toggles zoom.
     * zoomState is forced to 1 when every point already fits and to 0 at the minimum count; state
     * 0 then doubles the count and state 1 halves it. For example, with 20 points per screen and
     * 100 in total, one double tap goes to 40 and the next goes back to 20.
     */
    public final void onTap(float x, float y) {
        if (System.currentTimeMillis() - lastTapTime < 300 && Math.abs(x - lastTapX) < 150 && Math.abs(y - lastTapY) < 150) {
            //双击
            lastTapTime = 0;
            lastTapX = 0;
            lastTapY = 0;

            if (pointMaxCounts >= totalPointCounts) {
                zoomState = 1;
            } else if (pointMaxCounts <= DEFAULT_LINE_LONG_COUNT) {
                zoomState = 0;
            }
            if (zoomState == 0) {
                zoomCurve(x, 2);
                zoomState = 1;
                pointMaxCounts = pointCount;
                // pointMaxCounts takes the new count so that later pinches start from it. The left
                // index is restored from savedLeftPointIndex, replacing the shift zoomCurve
                // applied.
                leftPointIndex = savedLeftPointIndex;
            } else if (zoomState == 1) {
                zoomCurve(x, 0.5f);
                zoomState = 0;
                pointMaxCounts = pointCount;
                leftPointIndex = savedLeftPointIndex;
            }

        } else {
            // 单击
            lastTapTime = System.currentTimeMillis();
            lastTapX = x;
            lastTapY = y;
        }

        // 保证每次点击的选择框左边界是点间的中间
        scrollOffset = (float) (x - ((x - scrollBase) % pointDistance));
        // The line above moves x left to the nearest grid line counted from scrollBase, and any
        // positive result is then pulled back 2 pixels. For example, with scrollBase 0,
        // pointDistance 50 and x 137, the grid line is 100 and the margin becomes 98. The float
        // remainder keeps the sign of x - scrollBase, so a tap left of scrollBase snaps to the
        // grid line on its right.
        if (scrollOffset > 0) {
            scrollOffset -= 2;
        }
        // 更新滑动panel偏移量
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) middleLine.getLayoutParams();
        // The margin is truncated to whole pixels, and setting the params again makes the middle
        // line lay out at the new position.
        params.leftMargin = (int) scrollOffset;
        middleLine.setLayoutParams(params);


        float nowLeftPointIndex = Math.round(scrollOffset / pointDistance);

        // The listener is told about the new offset only after the middle line has moved.
        if (curveListener != null) {
            curveListener.onOffsetChanged();
        }

        PatternMediaPlayController.getInstance();
        PatternMediaPlayController.getInstance();
    }
}
