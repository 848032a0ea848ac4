/*
 * A text view that can thicken its glyphs by drawing them with fill and stroke. The stroke width
 * comes from an integer attribute or from setStrokeWidth.
 */
package com.allania.patterns.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cylalia.buzzee.base.R;

public class MediumBoldTextView extends AppCompatTextView {

    public float strokeWidth = 0;

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);


    }

    public MediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The defStyleAttr argument is not forwarded; 0 is passed instead.
        super(context, attrs, 0);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MediumBoldTextView, 0, 0);
        // The attribute maps 0 to no stroke, 1 to 1.2 and 2 to 1.6; any other value leaves the
        // width at 0.
        int mBackgroundResourceId = ta.getInt(R.styleable.MediumBoldTextView_textStrokeWidth, 0);
        if (mBackgroundResourceId == 0) {
            strokeWidth = 0.0F;
        } else if (mBackgroundResourceId == 1) {
            strokeWidth = 1.2F;
        } else if (mBackgroundResourceId == 2) {
            strokeWidth = 1.6F;
        }
        ta.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // A zero width leaves the paint untouched. Otherwise the view's own text paint switches to
        // fill-and-stroke before the superclass draws, so the stroke widens every glyph.
        if (strokeWidth != 0) {
            Paint paint = getPaint();
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        super.onDraw(canvas);
    }

    /**
     * Invalidates so the new width is applied on the next draw.
     */
    public void setStrokeWidth(float width){

        strokeWidth = width;
        invalidate();
    }

}
