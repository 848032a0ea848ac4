/*
 * Draws eight dots at equal angles around the centre of the bounds, each scaled and faded by its
 * own slot in scaleFloats and alphas. createAnimators makes two looping animators per dot that
 * write those slots and redraw. The start delays step one eighth of the cycle per dot, so the fade
 * travels round the circle.
 */
package com.cylalia.base.widget.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * Eight balls on a circle; each in turn shrinks and fades, then grows back, so the fade runs
 * round the circle.
 */
public class BallSpinFadeLoaderIndicator extends Indicator {

    private static final int COUNT = 8;
    private static final long DURATION_MS = 1000;

    /**
     * Slot i belongs to dot i, and both arrays must hold COUNT entries. They start at full size
     * and opacity, so every dot is drawn whole until the animators run.
     */
    public final float[] scaleFloats = {1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f};
    public final int[] alphas = {255, 255, 255, 255, 255, 255, 255, 255};

    /** A point of the drawing, in pixels. */
    public static final class Point {
        public float x;
        public float y;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    @Override
    public void drawIndicator(Canvas canvas, Paint paint) {
        // The dot radius is a tenth of the width, and the circle radius is half the width less one
        // dot, so an unscaled dot reaches the edge. For example, width 100 gives dots of radius 10
        // on a circle of radius 40.
        float radius = bounds.width() / 10f;
        // One eighth of a turn, π/4. Dot 0 sits right of centre, and because screen y points down
        // the following dots go clockwise.
        double step = 2 * Math.PI / COUNT;
        for (int i = 0; i < COUNT; i++) {
            canvas.save();
            Point point = pointOnCircle(bounds.width(), bounds.height(), bounds.width() / 2f - radius, step * i);
            canvas.translate(point.x, point.y);
            // Scaling after translating shrinks each dot about its own centre, and save/restore
            // keeps one dot's transform from reaching the next.
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            paint.setAlpha(alphas[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    /** The point at the angle (radians) on a circle of the radius round the centre of the area. */
    public Point pointOnCircle(int width, int height, float radius, double angle) {
        float x = (float) (width / 2f + radius * Math.cos(angle));
        float y = (float) (height / 2f + radius * Math.sin(angle));
        return new Point(x, y);
    }

    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        for (int i = 0; i < COUNT; i++) {
            final int index = i;
            // Long arithmetic, 1000 * i / 8, so dot 1 waits 125 ms and dot 7 waits 875 ms.
            long delay = DURATION_MS * i / COUNT;

            // The start delay applies only before the first run, so the dots stay an eighth of a
            // cycle apart as they repeat.
            ValueAnimator scale = ValueAnimator.ofFloat(1f, 0.4f, 1f);
            scale.setDuration(DURATION_MS);
            scale.setRepeatCount(ValueAnimator.INFINITE);
            scale.setStartDelay(delay);
            updateListeners.put(scale, animation -> {
                // index is a final copy of i so the lambda can capture it. Each listener updates
                // only its own dot, then asks for a redraw.
                scaleFloats[index] = (float) animation.getAnimatedValue();
                invalidateSelf();
            });

            ValueAnimator alpha = ValueAnimator.ofInt(255, 77, 255);
            alpha.setDuration(DURATION_MS);
            alpha.setRepeatCount(ValueAnimator.INFINITE);
            alpha.setStartDelay(delay);
            updateListeners.put(alpha, animation -> {
                alphas[index] = (int) animation.getAnimatedValue();
                invalidateSelf();
            });

            animators.add(scale);
            animators.add(alpha);
        }
        return animators;
    }
}
