/*
 * Builds the touch panel by inflating the line layer and then the finger layer into itself. It
 * wraps the three finger images in FingerLayout handles, starts with the first as current, and
 * hands itself to the layout's FingerTouchView. That view then calls moveLayout, selectLayout and
 * releaseLayout as the finger moves. Releasing a finger clears its touched flag on the
 * CurveLineView and redraws it.
 */
package com.allania.patterns.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.allania.patterns.R;
import com.allania.patterns.databinding.LayoutCurvelineTimeBinding;
import com.allania.patterns.databinding.LayoutFingerImageBinding;

/**
 * The touch panel's three finger images (one, two, expansion) over their height lines; its
 * FingerTouchView moves the current one under the finger.
 */
public class FingerImageView extends RelativeLayout {
    public final FingerLayout oneLayout;
    public final FingerLayout twoLayout;
    public final FingerLayout expLayout;
    public FingerLayout currentLayout;
    public final CurveLineView lineView;

    public FingerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated first, so the lines are drawn below the finger layer added next.
        lineView = LayoutCurvelineTimeBinding.inflate(inflater, this, true).getRoot().findViewById(R.id.curveline);
        View fingers = LayoutFingerImageBinding.inflate(inflater, this, true).getRoot();
        oneLayout = new FingerLayout(fingers.findViewById(R.id.finger_image_1_round));
        twoLayout = new FingerLayout(fingers.findViewById(R.id.finger_image_2_round));
        expLayout = new FingerLayout(fingers.findViewById(R.id.finger_image_expansion_round));
        // FingerTouchView receives this panel only after all three handles and the current one are
        // set, so its callbacks always find them.
        currentLayout = oneLayout;
        ((FingerTouchView) fingers.findViewById(R.id.finger_touch)).setFingerImageView(this);
    }

    /**
     * Positions the image directly; x and y are relative to its parent.
     */
    public void moveLayout(FingerLayout layout, float x, float y) {
        layout.setX(x);
        layout.setY(y);
    }

    /**
     * The previously current image keeps its own selected state until releaseLayout is called for
     * it.
     */
    public void selectLayout(FingerLayout layout) {
        currentLayout = layout;
        layout.image.setSelected(true);
    }

    /** The finger is lifted: its image is no longer selected and its line no longer drawn. */
    public void releaseLayout(FingerLayout layout) {
        layout.image.setSelected(false);
        // Layouts are matched by identity. A layout other than the three is only deselected, with
        // no line changed.
        if (layout == oneLayout) lineView.oneTouched = false;
        else if (layout == twoLayout) lineView.twoTouched = false;
        else if (layout == expLayout) lineView.expTouched = false;
        lineView.invalidate();
    }

    /** One finger's image; the x and y it is given (also by an animator) move the image. */
    public static class FingerLayout {
        public final View image;

        public FingerLayout(View image) {
            this.image = image;
        }

        public void setX(float x) {
            image.setX(x);
        }

        public void setY(float y) {
            image.setY(y);
        }
    }
}
