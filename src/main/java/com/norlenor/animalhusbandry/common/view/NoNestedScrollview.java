/*
 * A NestedScrollView with nested scrolling turned off in the two-argument constructor, which the
 * one-argument constructor also calls, so the flag is set however the view is created.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 关闭嵌套滚动的 NestedScrollView，内部列表不再抢占滚动
 */
public class NoNestedScrollview extends NestedScrollView {

    public NoNestedScrollview(Context context) {
        this(context, null);
    }

    public NoNestedScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
