package com.norlenor.animalhusbandry.enterprise_side.tool.callback;

import java.util.List;

/**
 * 保险理赔的图片照片的删除、添加、预览的点击事件
 */
public interface OnClaimInformationListener {

    /**
     * 删除图片点击事件
     * @param mStringList 图片集合数据
     * @param mPosition 点击的item位置
     */
    void onDeletePicture(List<String> mStringList, int mPosition);

    /**
     * 添加和点击预览事件
     * @param isAdd true：添加, false：预览
     * @param mPosition 点击item的位置坐标
     * @param mStringList 照片集合数据
     */
    void onAddOrPreviewPicture(boolean isAdd, int mPosition, List<String> mStringList);
}
