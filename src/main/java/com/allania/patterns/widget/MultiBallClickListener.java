/*
 * Forwards every click to the panel's onBallClick with the clicked view; the index given at
 * construction is stored publicly but not passed along.
 */
package com.allania.patterns.widget;

import android.view.View;

public final class MultiBallClickListener implements View.OnClickListener {
    public final int index;
    public final com.allania.patterns.widget.MediaMultiBallControlPanel panel;

    public MultiBallClickListener(MediaMultiBallControlPanel panel, int index) {
        this.index = index;
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        int n = this.index;
        panel.onBallClick(view);
    }
}
