/*
 * Grid layout manager with one span that reports it cannot scroll vertically, so a RecyclerView
 * using it stays fixed.
 */
package com.cylalia.buzzee.common.utils;

import androidx.recyclerview.widget.GridLayoutManager;

class CustomLayoutManager extends GridLayoutManager {
    protected CustomLayoutManager() {
        super(null, 1);
    }

    @Override
    public boolean canScrollVertically() {
        // RecyclerView 不可滑动
        return false;
    }
}
