package com.norlenor.animalhusbandry.enterprise_side.tool.callback;

import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;

/**
 * 滚轮选择舍栏的单选回调事件
 */
public interface OnWheelSelectHousesClickListener {

    /**
     * 新的舍栏数据的添加点击
     */
    public void onClickAddHouses();

    /**
     * 选中的item数据回调
     * @param position 当前选中数据项的position
     * @param breedingHouse 当前选中数据项的实体类对象
     */
    public void onSelectConfirm(int position, BreedingHouse breedingHouse);
}
