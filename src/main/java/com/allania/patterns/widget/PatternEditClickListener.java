/*
 * Forwards every click to the panel's onClick with the clicked view; the index given at
 * construction is stored publicly but not passed along.
 */
package com.allania.patterns.widget;

import android.view.View;

public final class PatternEditClickListener implements View.OnClickListener {
    public final int index;
    public final PatternEditPanel panel;

    public PatternEditClickListener(PatternEditPanel panel, int index) {
        this.index = index;
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        int n = this.index;
        panel.onClick(view);
    }
}
