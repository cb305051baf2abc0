package com.norlenor.animalhusbandry.common.pictuerSelect;

import android.view.View;

import java.util.List;

/**
 * 九宫格图片操作监听
 *
 */
public interface OnNineGridItemClickListener {
    /** 删除图片操作 */
    void onClickDelete(List<String> imageList,int position);
    /** 点击添加照片 */
    void onAddPictureClick();
    /** 点击查看大图 */
    void onClickPhoto(View v,int position);
}
