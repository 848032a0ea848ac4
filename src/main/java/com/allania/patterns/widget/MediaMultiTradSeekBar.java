/*
 * A vertical slider whose ball view is dragged inside an inflated layout, with a background view
 * whose height follows the value. A position in pixels maps to a percent through step, the pixels
 * per percent. Values are reported inverted, so the top of the track is 100. On release the ball
 * may snap to the next of stepCount intervals before the final value goes to onStopTracking. step
 * is known only after onSizeChanged, which also reapplies lastProgress.
 */
package com.allania.patterns.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allania.patterns.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MediaMultiTradSeekBar extends RelativeLayout implements View.OnTouchListener{


    /**
     * Position percent measured from the top, which is 100 minus the reported value.
     */
    public int progress=0;

    public final MultiControlBallView bar;
    public final TextView bg;
    public IProgressListener listener;
    /**
     * Pixels per percent: the height minus four paddings, divided by 100. Stays 0 until the first
     * size change.
     */
    public float step;
    public float lastY;

    /**
     * Number of snap intervals; 0 disables snapping on release.
     */
    public int stepCount=0;

    /**
     * Last value reported to onProgressChanged, used to skip repeated reports of the same value
     * and reapplied on resize.
     */
    public int lastProgress;

    /**
     * 10dp converted to pixels and rounded; e.g. density 2 gives 20.
     */
    public final int padding;

    public int height;

    public MediaMultiTradSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float scale = context.getResources().getDisplayMetrics().density;
        padding=(int)(10*scale+0.5f);
        View root= LayoutInflater.from(context).inflate(R.layout.view_multi_trad_seekbar,null);
        bar=root.findViewById(R.id.multi_seekbar_slid);
        bg=root.findViewById(R.id.multi_seekbar_bg);
        TextView bg_gray=root.findViewById(R.id.multi_seekbar_bg_gray);
        RelativeLayout bg_Layout=root.findViewById(R.id.multi_seekbar_bg_layout);
        this.addView(root);
        bar.setOnTouchListener(this);
        // Posting defers the first background sizing until after the constructor returns, so it is
        // not run from inside the constructor.
        bg.post(new Runnable() {
            @Override
            public void run() {
                setVibrationBgColor(progress);
            }
        });
    }

    /**
     * Reports 100 minus the percent at y as the final value and stores that percent. A division
     * error such as a zero step before the first size change is caught and printed. With no
     * listener it returns without updating progress.
     */
    private void setDeth(float y){
        if(listener==null){
            return;
        }
        try{

            int currentProgress=positionToPercent(y);
            listener.onStopTracking(100-currentProgress);
            progress=currentProgress;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setVibrationBgColor(int progress){
        ViewGroup.LayoutParams layoutParams=bg.getLayoutParams();
        // The background takes (100 - progress)% of the height minus two paddings; e.g. height
        // 440, padding 20 and progress 25 give 75*400/100 = 300.
        layoutParams.height=(100-progress)*(height-2*padding)/100;
        bg.setLayoutParams(layoutParams);
        invalidate();
    }

    /**
     * Divides y by step, rounding half-up to a whole percent and capping at 100; e.g. step 4 and y
     * 202 give 50.5, which rounds to 51.
     */
    public final int positionToPercent(float y){
        BigDecimal bigDecimal=new BigDecimal(y);
        int p=bigDecimal.divide(new BigDecimal(step),0, RoundingMode.HALF_UP ).intValue();
        return p>=100?100:p;
    }

    /**
     * Notifies only when the inverted value changes, but returns the uninverted percent so callers
     * can size the background.
     */
    public final int updateProgressFromY(float y){
        int currentProgress=positionToPercent(y);
        if(listener!=null&&100-currentProgress!=lastProgress){
            listener.onProgressChanged(100-currentProgress);
            lastProgress =100-currentProgress;
        }
        return currentProgress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height=getMeasuredHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // e.g. h 480 and padding 20 give step (480-80)/100 = 4.0. Reapplying lastProgress places
        // the ball using the new step.
        step=(h-padding*4)/100f;
        setProgress(lastProgress);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(v.getId()==R.id.multi_seekbar_slid){
            switch (event.getActionMasked()){
                case MotionEvent.ACTION_DOWN:
                    // Keeps ancestors from intercepting the drag while the ball is held.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Raw screen coordinates are used because the ball itself moves, so
                    // coordinates relative to it would shift during the drag.
                    lastY = event.getRawY();
                    updateProgressFromY(bar.getY());
                    v.bringToFront();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // The finger's movement since the last event shifts the ball, which is clamped
                    // to 0..height minus four paddings, the same span that step times 100 covers.
                    float moveY=lastY-event.getRawY();
                    float newY=bar.getY()-moveY;
                    if(newY<0)
                    {
                        newY=0;
                    }else if(newY>height-padding*4){
                        newY=height-padding*4;
                    }
                    ObjectAnimator yMove=ObjectAnimator.ofFloat(bar,"y",bar.getY(),newY);
                    AnimatorSet animatorSet=new AnimatorSet();
                    animatorSet.playTogether(yMove);
                    animatorSet.setDuration(0);
                    animatorSet.start();
                    lastY = event.getRawY();
                    int currentProgress=updateProgressFromY(bar.getY());
                    setVibrationBgColor(currentProgress);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastY = event.getRawY();
                    // Snapping: the track is split into stepCount intervals. When the ball is more
                    // than 5% of an interval past a boundary, it moves to the next boundary down,
                    // capped at the last one. E.g. track 400 and stepCount 4 give 100-pixel
                    // intervals: y 130 has remainder 30, which is above 5, so it moves to 200; y
                    // 103 stays.
                    if(stepCount>0){
                        float stepHeight=(float)(height-padding*4)/stepCount;
                        float remainder= bar.getY()%stepHeight;
                        if(remainder>stepHeight/20f){
                            int index=(int)(bar.getY()/stepHeight)+1;
                            if(index>stepCount){
                                index=stepCount;
                            }
                            newY=stepHeight*index;
                            ObjectAnimator yResetMove=ObjectAnimator.ofFloat(bar,"y",bar.getY(),newY);
                            AnimatorSet reset=new AnimatorSet();
                            reset.playTogether(yResetMove);
                            reset.setDuration(0);
                            reset.start();
                            int sP=updateProgressFromY(bar.getY());
                            setVibrationBgColor(sP);
                        }
                    }
                    // The final value is reported whether or not the ball snapped.
                    setDeth(bar.getY());
                    break;
            }
        }
        // Only the press returns true; other actions return false.
        return false;
    }
    public void setListener(IProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Clamps p to 0..100 and stores the position as 100 - p, so 100 puts the ball at the top; e.g.
     * p 30 with step 4 gives y 280.
     */
    public void setProgress(int p){
        if(p<0){
            p=0;
        }
        if(p>100){
            p=100;
        }
        progress=100-p;
        lastProgress=p;
        ObjectAnimator yReset=ObjectAnimator.ofFloat(bar,"y",progress*step);
        AnimatorSet resetAnimator=new AnimatorSet();
        resetAnimator.playTogether(yReset);
        resetAnimator.setDuration(0);
        resetAnimator.start();
        setVibrationBgColor(progress);
    }

    /**
     * Values of 0 or less disable snapping.
     */
    public void setStepSize(int stepSize) {
        this.stepCount = stepSize;
    }

    /**
     * Both callbacks receive 100 minus the position percent: onProgressChanged on each distinct
     * value during a drag, onStopTracking once on release or cancel.
     */
    public interface IProgressListener{
        void onStopTracking(int total);
        void onProgressChanged(int progress);
    }

}
