/*
 * Callback that reports which picture-choosing method the user picked, as an int type.
 */
package com.norlenor.animalhusbandry.common.callback;

/**
 * 选择图片方式回调
 */
public interface OnChoosePictureClickListener {
    void onChooseTypeClick(int type);
}
