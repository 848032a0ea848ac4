/*
 * Splash overlay animated in three stages. First a ring of coloured dots spins over a white cover,
 * then the ring collapses toward the centre, then a transparent hole grows from the centre until
 * the view hides itself. The current stage is a State held in state, and onDraw delegates to it.
 * Each stage's constructor starts its own ValueAnimator in the shared animator field, whose update
 * listener writes angle, ringRadius or expandRadius and posts a redraw. The spin repeats
 * indefinitely and is left only when that animator is cancelled. onSizeChanged must set bounds and
 * centre before the first draw.
 */
package com.allania.landenex.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.allania.landenex.R;

public class SplashView extends View {
    public final float dotRadius = 10f;
    public float centerX, centerY;
    public final Paint ringPaint;
    /**
     * Full-view rectangle filled by the white cover.
     */
    public RectF bounds;
    public final Paint fillPaint;
    /**
     * Null until the first onDraw, which creates the rotating stage, so the animation starts on
     * first draw rather than at construction.
     */
    public State state;
    public float angle;
    /**
     * One dot is drawn per entry, spaced evenly around the ring.
     */
    public final int[] ringColors;
    public float expandRadius;
    /**
     * Distance from the centre to each dot; starts at 90 and is animated toward 0 by the collapse
     * stage.
     */
    public float ringRadius;
    /**
     * The current stage's animator; each new stage overwrites it when constructed.
     */
    public ValueAnimator animator;

    public SplashView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Renders into a software layer so the SRC_OUT transfer mode in drawCover composites
        // against this view's own pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.WHITE);
        ringColors = context.getResources().getIntArray(R.array.splash_circle_colors);
        ringRadius = 90;
    }

    /**
     * During expansion the circle is drawn first and the rectangle is then drawn with SRC_OUT,
     * which keeps white only outside the circle and leaves a transparent disc of radius
     * expandRadius. Other stages fill the whole rectangle.
     */
    public static void drawCover(SplashView self, Canvas canvas) {
        if (self.state instanceof ExpandState) {
            canvas.drawCircle(self.centerX, self.centerY, self.expandRadius, self.fillPaint);
            self.fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            canvas.drawRect(self.bounds, self.fillPaint);
        } else {
            canvas.drawRect(self.bounds, self.fillPaint);
        }
    }

    public static void drawRing(SplashView self, Canvas canvas) {
        // With six colours the dots sit 2π/6 = π/3 radians apart; adding angle rotates the whole
        // ring together.
        final float stepAngle = (float) (2 * Math.PI / self.ringColors.length);
        for (int i = 0; i < self.ringColors.length; i++) {
            self.ringPaint.setColor(self.ringColors[i]);
            final double currentAngle = i * stepAngle + self.angle;
            final float x = (float) (self.centerX + self.ringRadius * Math.cos(currentAngle));
            final float y = (float) (self.centerY + self.ringRadius * Math.sin(currentAngle));
            canvas.drawCircle(x, y, self.dotRadius, self.ringPaint);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (state == null) {
            state = new RotateState();
        }
        state.draw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centre and bounds follow the new size; getWidth and getHeight already equal w and h
        // here.
        centerX = w / 2f;
        centerY = h / 2f;
        bounds = new RectF(0, 0, getWidth(), getHeight());
    }

    public interface State {
        void draw(Canvas canvas);
    }

    /**
     * Spins the ring one full turn (0 to 2π) per second, forever, until the animator is cancelled.
     */
    public class RotateState implements State {
        public RotateState() {
            animator = ValueAnimator.ofFloat(2 * (float) Math.PI);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(
                anim -> {
                    getSplashView().angle = (float) anim.getAnimatedValue();
                    getSplashView().postInvalidate();
                }
            );
            animator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationCancel(Animator animation) {
                        // Cancelling switches to the collapse stage, whose constructor starts its
                        // own animator immediately.
                        SplashView.this.state = new MegreState();
                    }
                }
            );
            animator.start();
        }

        @Override
        public final void draw(Canvas canvas) {
            drawCover(getSplashView(), canvas);
            drawRing(getSplashView(), canvas);
        }

        final SplashView getSplashView() {
            return SplashView.this;
        }
    }

    /**
     * Final stage: the hole radius grows over one second to the distance from the centre to a
     * corner, so the hole reaches every corner. For 1080x1920 that is hypot(540, 960) ≈ 1101.
     */
    public class ExpandState implements State {
        public ExpandState() {
            animator = ValueAnimator.ofFloat((float) Math.hypot(centerX, centerY));
            animator.setDuration(1000);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(
                anim -> {
                    getSplashView().expandRadius = (float) anim.getAnimatedValue();
                    getSplashView().postInvalidate();
                }
            );
            animator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        // Hides the view once the hole covers it; GONE also frees its layout
                        // space.
                        setVisibility(GONE);
                    }
                }
            );
            animator.start();
        }

        @Override
        public final void draw(Canvas canvas) {
            // The ring is no longer drawn in this stage; only the cover with its growing hole is.
            drawCover(getSplashView(), canvas);
        }

        final SplashView getSplashView() {
            return SplashView.this;
        }
    }

    /**
     * Shrinks the ring radius from 90 to 0 in one second. AnticipateInterpolator(5f) first pulls
     * it outward past 90 before it collapses.
     */
    public class MegreState implements State {
        public MegreState() {
            animator = ValueAnimator.ofFloat(90, 0);
            animator.setDuration(1000);
            animator.setInterpolator(new AnticipateInterpolator(5f));
            animator.addUpdateListener(
                anim -> {
                    getSplashView().ringRadius = (float) anim.getAnimatedValue();
                    getSplashView().postInvalidate();
                }
            );
            animator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        // When the collapse ends, the hole expansion stage takes over and starts
                        // its own animator.
                        SplashView.this.state = new ExpandState();
                    }
                }
            );
            animator.start();
        }

        @Override
        public final void draw(Canvas canvas) {
            drawCover(getSplashView(), canvas);
            drawRing(getSplashView(), canvas);
        }

        final SplashView getSplashView() {
            return SplashView.this;
        }
    }
}
