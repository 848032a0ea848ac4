/*
 * A FrameLayout that inflates layout_v_seekbar into itself at construction and adds nothing else,
 * so the seek bar and its label come from that layout.
 */
package com.allania.patterns.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.allania.patterns.databinding.LayoutVSeekbarBinding;

/**
 * A labelled vertical seek bar of the touch panel (layout_v_seekbar).
 */
public class VSeekBarView extends FrameLayout {
    public VSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutVSeekbarBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
