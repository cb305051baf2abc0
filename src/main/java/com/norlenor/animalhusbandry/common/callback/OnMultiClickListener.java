/*
 * Click listener that throttles clicks. A click reaches onViewClick only when at least
 * intervalMillis have passed since the last click that was forwarded.
 */
package com.norlenor.animalhusbandry.common.callback;

import android.view.View;

/**
 * 防重复点击：距上次有效点击不足 intervalMillis 的点击被忽略
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    private final long intervalMillis;
    private long lastClickTime;

    public OnMultiClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Ignored clicks do not move lastClickTime. For example, with a 500 ms interval, clicks at
        // 1000, 1300 and 1600 forward only 1000 and 1600.
        if (now - lastClickTime >= intervalMillis) {
            lastClickTime = now;
            onViewClick(v);
        }
    }

    protected abstract void onViewClick(View view);
}
