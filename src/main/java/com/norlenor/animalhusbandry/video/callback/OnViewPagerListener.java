package com.norlenor.animalhusbandry.video.callback;

/**
 * 整页滑动列表的页面回调
 */
public interface OnViewPagerListener {

    /**
     * 第一页布局完成
     */
    void onInitComplete();

    /**
     * 页面离开屏幕
     *
     * @param isNext   是否向下一页滑动
     * @param position 离开的页面
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 页面停在屏幕上
     *
     * @param position 选中的页面
     * @param isBottom 是否最后一页
     */
    void onPageSelected(int position, boolean isBottom);
}
