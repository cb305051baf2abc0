package com.norlenor.animalhusbandry.tool.input;

/**
 * 由于输入法占用界面资源导致界面自适应，观察输入法占用的结果
 *
 */
public interface KeyboardHeightObserver {
    /**
     * 当前输入法大小有改变
     *
     * @param height      输入法占用高度，输入法收起为0
     * @param orientation 界面方向
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
