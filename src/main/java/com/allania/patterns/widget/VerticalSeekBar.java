/*
 * Shows a SeekBar vertically: measurement and size changes swap width and height, and drawing
 * rotates the canvas so the stock horizontal bar stands upright with its low end at the bottom.
 * Touches are handled here instead of by SeekBar, turning the vertical position into a progress
 * value that is applied through a Handler message. While a finger is down a percentage label is
 * drawn, and a runnable posted one second after release hides it again.
 */
package com.allania.patterns.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.allania.patterns.R;
import com.cylalia.buzzee.common.utils.DensityUtils;

public class VerticalSeekBar extends SeekBar {

    public final Context context;
    /**
     * Last value computed from a touch; it can fall outside 0..getMax() when the finger leaves the
     * bar, and onDraw clamps it to 0..100.
     */
    public int progress = 0;
    public final int textOffset;
    public final int paddingRight;
    public final int paddingLeft;
    public final int textSize;
    public final Paint paint;
    public boolean textHidden;
    public boolean touching;
    public final Handler handler;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.touching = false;
        // Applies progress one message later on this handler's thread, then re-runs onSizeChanged
        // with the current size so the swapped dimensions are handled again.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0x99: {
                        VerticalSeekBar.this.setProgress(msg.arg1);
                        Log.i("Progress", VerticalSeekBar.this.getProgress() + "");
                        VerticalSeekBar.this.onSizeChanged(getWidth(), getHeight(), 0, 0);
                        break;
                    }
                }
            }
        };
        textOffset = DensityUtils.dip2px(this.context,48) / 2;
        paddingRight = getPaddingRight();
        paddingLeft = getPaddingLeft();
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, this.context.getResources().getDisplayMetrics());
        textHidden = true;
        paint = new Paint();
        paint.setColor(getContext().getResources().getColor(R.color.text_color_85));
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
    }

    // Width and height are swapped so the bar is laid out vertically, and the result is swapped back.
    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes h as width and w as height so SeekBar sizes its track for the rotated
        // orientation.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public final void onDraw(Canvas c) {
        int progress = Math.min(Math.max(this.progress, 0), 100);
        int xPos = getHeight() / 2 + textOffset;
        int x = 100 - progress;
        int x1 = (getWidth() * x) / 100;
        // Example: width 400, no padding, progress 25 gives x = 75, x1 = 300 and yPos = textSize +
        // 300, so the label moves down as progress falls and sits at textSize at 100.
        int yPos = textSize + (getWidth() * x1) / (getWidth() + paddingRight + paddingLeft);
        if (textHidden) {
            c.drawText("", xPos, yPos, paint);
        }
        else {
            c.drawText(progress + "%", xPos, yPos, paint);
        }
        // Rotate the canvas so the horizontal SeekBar is drawn vertically.
        c.rotate(-90);
        // With the -90 rotation this maps local x = 0 to the bottom edge and x = getHeight() to
        // the top, matching onTouchEvent, which gives getMax() at the top.
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Cancelling the pending hide keeps the label visible while a new gesture runs.
        Runnable r = hideTextRunnable;
        removeCallbacks(r);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE: {
                // Example: max 100, height 500, touch at y 125 gives 100 - 25 = 75; a negative y
                // gives more than max and a y past getHeight() gives less than zero.
                int i = getMax() - (int) (getMax() * event.getY() / getHeight());
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    touching = false;
                }
                else {
                    touching = true;
                }
                // A message is sent only when the value changes, so repeated moves at the same
                // position queue no work.
                if (this.progress != i) {
                    this.progress = i;
                    Message message = new Message();
                    message.what = 0x99;
                    message.arg1 = i;
                    handler.sendMessage(message);
                }
                event.getY();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                touching = false;
                break;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            postDelayed(r, 1000);
        }
        else {
            textHidden = false;
        }
        // Returning true without calling super means SeekBar's own touch handling never runs for
        // this view.
        return true;
    }

    public final Runnable hideTextRunnable = new Runnable() {
        @Override
        public void run() {
            textHidden = true;
            invalidate();
        }
    };
}
