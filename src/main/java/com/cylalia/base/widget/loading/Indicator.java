/*
 * Base Drawable for animated loading indicators: subclasses supply the picture through
 * drawIndicator and the motion through createAnimators, and this class drives both. start() builds
 * the animator list once, attaches any listeners registered in updateListeners and starts each
 * animator. stop() strips all update listeners and ends the started ones, so a later start()
 * attaches them again from the map. draw() hands the shared paint to drawIndicator, and
 * onBoundsChange keeps a copy of the bounds for subclasses to lay out against.
 */
package com.cylalia.base.widget.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class Indicator extends Drawable implements Animatable {
    /**
     * Shared empty default for bounds until onBoundsChange runs, so subclasses can read bounds
     * before layout without a null check.
     */
    public static final Rect EMPTY_BOUNDS = new Rect();
    /**
     * Listener to attach to each animator on every start(); entries stay across stop(), which
     * removes listeners from the animators but not from this map.
     */
    public final HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
    public final Paint paint = new Paint();
    public ArrayList<ValueAnimator> animators;
    public boolean initialized;
    public int alpha = 255;
    public Rect bounds = EMPTY_BOUNDS;

    /**
     * The paint starts white, filled and anti-aliased, and draw passes this same instance to
     * drawIndicator each time.
     */
    public Indicator() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        drawIndicator(canvas, paint);
    }

    public abstract void drawIndicator(Canvas canvas, Paint paint);

    @Override
    public final int getAlpha() {
        return alpha;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public final boolean isRunning() {
        // Only the first animator is checked. Before start(), or when createAnimators() returned
        // null, animators is null and this reports false.
        if (animators == null) return false;
        for (ValueAnimator animator : animators) {
            return animator.isRunning();
        }
        return false;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Stored as a new Rect, so later changes to the passed Rect do not alter the stored
        // bounds.
        this.bounds = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public final void start() {
        if (!initialized) {
            // The initialized flag makes createAnimators run at most once, even when it returns
            // null.
            animators = createAnimators();
            initialized = true;
        }
        if (animators == null) {
            return;
        }
        // Only the first animator decides whether the animation is already started.
        Iterator<ValueAnimator> iterator = animators.iterator();
        if (iterator.hasNext() && iterator.next().isStarted()) {
            return;
        }

        // With an empty list nothing starts, and the first-animator check above is skipped as
        // well.
        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator animator = animators.get(i);
            ValueAnimator.AnimatorUpdateListener updateListener = updateListeners.get(animator);
            if (updateListener != null) {
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
        // Requests a redraw so the first frame appears without waiting for an update callback.
        invalidateSelf();
    }

    @Override
    public final void stop() {
        if (animators == null) return;

        for (ValueAnimator animator : animators) {
            // Null entries and animators that were never started are skipped.
            if (animator != null && animator.isStarted()) {
                animator.removeAllUpdateListeners();
                animator.end();
            }
        }
    }

    public abstract ArrayList<ValueAnimator> createAnimators();
}
