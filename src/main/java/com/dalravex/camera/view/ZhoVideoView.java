/*
 * A VideoView whose measuring ignores the video's aspect ratio and takes both dimensions from the
 * parent's measure specs, so it fills whatever space it is offered.
 */
package com.dalravex.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 视频播放控件，重写onMeasure(int widthMeasureSpec, int heightMeasureSpec)方法（视频铺满全屏）
 */
public class ZhoVideoView extends VideoView {

    public ZhoVideoView(Context context) {
        super(context);
    }

    public ZhoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for exact and at-most specs, and 0 for unspecified
        // ones.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

}
