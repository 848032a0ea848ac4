/*
 * A FrameLayout that inflates its ball layout into itself and holds a list of Ball2CurveEventBean
 * groups for callers to fill. onBallClick toggles the clicked view's selected state and notifies
 * the listener. The listener is optional; with none set, a click only toggles selection.
 */
package com.allania.patterns.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.allania.patterns.bean.Ball2CurveEventBean;
import com.allania.patterns.databinding.LayoutMediaMultiBallControlPanelBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The pattern editor's control panel of balls (layout_media_multi_ball_control_panel); a ball
 * click selects the ball and tells the touch listener that the curve changed.
 */
public class MediaMultiBallControlPanel extends FrameLayout {
    public ITouchListener touchListener;
    /**
     * The reference is final, but the list is mutable and the getter returns it as is, so callers
     * change the panel's own list.
     */
    public final List<Ball2CurveEventBean> listGroups = new ArrayList<>();

    public MediaMultiBallControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutMediaMultiBallControlPanelBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public List<Ball2CurveEventBean> getListGroups() {
        return listGroups;
    }

    /**
     * For example, a selected ball becomes unselected. The listener hears onCurveChanged either
     * way, with no argument saying which ball changed.
     */
    public void onBallClick(View view) {
        view.setSelected(!view.isSelected());
        if (touchListener != null) touchListener.onCurveChanged();
    }

    public interface ITouchListener {
        void onCurveChanged();

        void onCurveDragStart();
    }
}
