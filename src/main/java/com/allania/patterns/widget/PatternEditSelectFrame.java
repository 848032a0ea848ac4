/*
 * Draws a selection frame from four border views whose look follows the selected flag.
 * updateSelectionStyle swaps the left and right images and the top and bottom colours between the
 * pressed and unpressed resources. deselect clears the flag and restyles the frame.
 */
package com.allania.patterns.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allania.patterns.R;
import com.cylalia.buzzee.common.utils.DensityUtils;

public class PatternEditSelectFrame extends RelativeLayout {

    public final ImageView leftBorder;
    public final ImageView rightBorder;
    public final TextView topBorder;
    public final TextView bottomBorder;

    /**
     * Read by updateSelectionStyle; changing it has no visible effect until that method runs.
     */
    public boolean selected;

    public PatternEditSelectFrame(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this view as root attaches the frame's children directly to this layout,
        // so the lookups below search inside it.
        final View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pattern_edit_select_frame_view, this);

        TextView startTimeText = view.findViewById(R.id.pattern_edit_select_frame_start_time);
        TextView endTimeText = view.findViewById(R.id.pattern_edit_select_frame_end_time);
        TextView selectSecondsText = view.findViewById(R.id.pattern_edit_select_frame_select_seconds);
        leftBorder = view.findViewById(R.id.pattern_edit_select_frame_border_left);
        rightBorder = view.findViewById(R.id.pattern_edit_select_frame_border_right);
        topBorder = view.findViewById(R.id.pattern_edit_select_frame_border_top);
        bottomBorder = view.findViewById(R.id.pattern_edit_select_frame_border_bottom);

        PatternEditSelectFrameView selectLineView = view.findViewById(R.id.pattern_edit_select_line_view);

        // These sizes are converted from dp to pixels once here, using the display density of the
        // given context.
        int selectSecondsTextWidth = DensityUtils.dpToPx(context, 19f);
        int selectSecondsMargin = DensityUtils.dpToPx(context, 10f);
        int doubleSelectSecondsMargin = DensityUtils.dpToPx(context, 30f);
        // Deferred with post because a view's measured height stays 0 until it has been measured.
        post(new Runnable() {
            @Override
            public void run() {
                final int frameWidthInit = DensityUtils.dpToPx(context, 56f);
                int halfBorderHeight = leftBorder.getMeasuredHeight() / 2;
            }
        });
    }

    public final void updateSelectionStyle() {
        // The side borders use image resources and the top and bottom ones use plain colours, so
        // both kinds must be switched together to keep the frame consistent.
        leftBorder.setBackgroundResource(selected ? R.mipmap.pattern_edit_select_frame_press_left : R.mipmap.pattern_edit_select_frame_unpress_left);
        rightBorder.setBackgroundResource(selected ? R.mipmap.pattern_edit_select_frame_press_right : R.mipmap.pattern_edit_select_frame_unpress_right);
        topBorder.setBackgroundColor(selected ? getResources().getColor(R.color.pattern_edit_select_frame_border_press_color) : getResources().getColor(R.color.pattern_edit_select_frame_border_unpress_color));
        bottomBorder.setBackgroundColor(selected ? getResources().getColor(R.color.pattern_edit_select_frame_border_press_color) : getResources().getColor(R.color.pattern_edit_select_frame_border_unpress_color));
    }

    public int getStartIndex() { return 0;
    }

    public int getEndIndex() { return 0;
    }

    public final void deselect(float curveOffsetX, float curveOffsetY) {
        // Acts only when the frame is selected, so repeated calls do not reload the border
        // resources.
        if (selected) {
            selected = false;
            updateSelectionStyle();
        }
    }
}
