package com.norlenor.animalhusbandry.video.widgit;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 播放器移动到其它容器前，先从原来的父布局中移除
 */
public class VideoViewUtils {

    public static void removeViewFormParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
