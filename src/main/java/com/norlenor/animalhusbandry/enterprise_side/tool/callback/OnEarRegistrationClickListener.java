package com.norlenor.animalhusbandry.enterprise_side.tool.callback;

/**
 * 养殖管理子项list项点击事件
 */
public interface OnEarRegistrationClickListener {

    /**
     * 基础信息的点击事件
     * @param position 当前选中项的位置
     */
    public void onBasicMessageClick(int position);

    /**
     * 扫一扫标签事件或者选择标签照片事件
     * @param isScan true：扫一扫, false: 选择标签照片
     * @param position 当前选中的item索引项
     */
    void onItemScanMarkOrChooseMarkPhoto(boolean isScan, int position);
}
