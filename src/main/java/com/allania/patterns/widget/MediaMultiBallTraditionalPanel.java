/*
 * A FrameLayout that inflates layout_media_multi_traditional_panel into itself, attached at
 * construction. It adds no state or behaviour, so the layout's contents define the panel.
 */
package com.allania.patterns.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.allania.patterns.databinding.LayoutMediaMultiTraditionalPanelBinding;

/**
 * The traditional (one bar per toy) panel of the multi-ball control panel.
 */
public class MediaMultiBallTraditionalPanel extends FrameLayout {
    public MediaMultiBallTraditionalPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutMediaMultiTraditionalPanelBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
