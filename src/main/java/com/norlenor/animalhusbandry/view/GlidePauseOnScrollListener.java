package com.norlenor.animalhusbandry.view;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

/**
 * GalleryFinal 列表滑动时暂停加载图片的监听（交给 CoreConfig）
 */
public class GlidePauseOnScrollListener implements PauseOnScrollListener {

    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;

    public GlidePauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }
}
