/*
 * Callback for deleting an image, given its list position and its URL.
 */
package com.norlenor.animalhusbandry.common.callback;

/**
 * 删除图片回调
 */
public interface OnDeleteImageClickListener {
    void onDeleteImage(int position, String imageUrl);
}
