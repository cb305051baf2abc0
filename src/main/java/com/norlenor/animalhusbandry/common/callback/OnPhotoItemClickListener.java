/*
 * Callback for tapping a photo in a list; it passes the position, the path and the whole current
 * LocalMedia selection.
 */
package com.norlenor.animalhusbandry.common.callback;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 图片项点击回调
 */
public interface OnPhotoItemClickListener {
    void onPhotoItemClick(int position, String path, List<LocalMedia> selectList);
}
