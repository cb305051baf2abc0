/*
 * Grid layout manager that turns off its own vertical scrolling, so the grid can sit inside an
 * outer scrolling view that does the scrolling instead.
 */
package com.norlenor.animalhusbandry.common.pictuerSelect;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 嵌在滚动布局里的网格：不自己滚动，高度随内容展开
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
