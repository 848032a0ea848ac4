/*
 * Forwards touches on this view to the layout currently selected in a linked FingerImageView. A
 * press centers that layout's image under the finger, selects it and sets the touched flag on the
 * line view for whichever of the three known layouts it is. A drag moves the image within the
 * view's bounds and passes its vertical center to the matching line view setter before redrawing
 * the line view. Release hands the layout to releaseLayout. The link must be set through
 * setFingerImageView before the first touch, because every branch reads it.
 */
package com.allania.patterns.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class FingerTouchView extends View implements View.OnTouchListener {
    /**
     * Null until setFingerImageView is called; each handled touch action dereferences it and its
     * currentLayout.
     */
    public FingerImageView fingerImageView;



    /**
     * Registers itself as its own touch listener, so onTouch receives every event on this view.
     */
    public FingerTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(this);
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_UP:
                fingerImageView.releaseLayout(fingerImageView.currentLayout);
                break;
            case MotionEvent.ACTION_DOWN:
                // Subtracting half the image size puts the image's center, not its top-left
                // corner, under the finger; e.g. an 80x60 image touched at (200,100) is moved to
                // (160,70).
                fingerImageView.moveLayout(fingerImageView.currentLayout, event.getX()-fingerImageView.currentLayout.image.getWidth()/2, event.getY()-fingerImageView.currentLayout.image.getHeight()/2);
                fingerImageView.selectLayout(fingerImageView.currentLayout);
                if (fingerImageView.currentLayout== fingerImageView.oneLayout) {
                    fingerImageView.lineView.oneTouched=true;
                } else if (fingerImageView.currentLayout== fingerImageView.twoLayout) {
                    fingerImageView.lineView.twoTouched=true;
                } else if (fingerImageView.currentLayout== fingerImageView.expLayout) {
                    fingerImageView.lineView.expTouched=true;
                }
                // Returning true on the press claims the gesture, so the following move and up
                // events are delivered to this listener.
                return true;
            case MotionEvent.ACTION_MOVE:

                float eventY = event.getY();
                float eventX = event.getX();
                // The vertical center is clamped to 0..height minus half the image; e.g. view
                // height 500 and image height 60 gives a center range of 0..470, so the image top
                // ranges from -30 to 440.
                if (eventY <= 0) {
                    eventY = 0;
                } else {
                    if (eventY > this.getHeight() - fingerImageView.currentLayout.image.getHeight() / 2) {
                        eventY = this.getHeight() - fingerImageView.currentLayout.image.getHeight() / 2;
                    }
                }

                // The horizontal center stays between half the image width and the width minus
                // that half, so the image stays fully inside; e.g. view width 400 and image width
                // 80 allow centers 40..360.
                if (eventX > this.getWidth() - fingerImageView.currentLayout.image.getWidth() / 2) {
                    eventX = this.getWidth() - fingerImageView.currentLayout.image.getWidth() / 2;
                } else if (eventX < fingerImageView.currentLayout.image.getWidth() / 2) {
                    eventX = fingerImageView.currentLayout.image.getWidth() / 2;
                }

                // Zero-duration animators on the layout's y and x properties move it straight from
                // the image's current position to the clamped target.
                ObjectAnimator alpha = ObjectAnimator.ofFloat(fingerImageView.currentLayout, "y", fingerImageView.currentLayout.image.getY(), eventY - fingerImageView.currentLayout.image.getHeight() / 2);
                ObjectAnimator beta = ObjectAnimator.ofFloat(fingerImageView.currentLayout, "x", fingerImageView.currentLayout.image.getX(), eventX - fingerImageView.currentLayout.image.getWidth() / 2);
                AnimatorSet animatorSet = new AnimatorSet();//组合动画
                animatorSet.playTogether(beta, alpha); //设置动画
                animatorSet.setDuration(0);  //设置动画时间
                animatorSet.start(); //启动
                // The vertical center reported to the line view is the image's y plus half its
                // height.
                if (fingerImageView.currentLayout== fingerImageView.oneLayout) {
                    fingerImageView.lineView.setOneLastY(fingerImageView.currentLayout.image.getY() + fingerImageView.currentLayout.image.getHeight() / 2);
                } else if (fingerImageView.currentLayout== fingerImageView.twoLayout) {
                    fingerImageView.lineView.setTwoLastY(fingerImageView.currentLayout.image.getY() + fingerImageView.currentLayout.image.getHeight() / 2);
                } else if (fingerImageView.currentLayout== fingerImageView.expLayout) {
                    fingerImageView.lineView.setExpLastY(fingerImageView.currentLayout.image.getY() + fingerImageView.currentLayout.image.getHeight() / 2);
                }
                fingerImageView.lineView.invalidate();
        }

        // Move and up events end here, returning false.
        return false;
    }

    public void setFingerImageView(FingerImageView fingerImageView) {
        this.fingerImageView = fingerImageView;
    }
}
