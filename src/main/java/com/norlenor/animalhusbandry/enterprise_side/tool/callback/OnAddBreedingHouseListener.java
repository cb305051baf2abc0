package com.norlenor.animalhusbandry.enterprise_side.tool.callback;

import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;

/**
 * 添加养殖场的选择舍栏数据的点击事件
 */
public interface OnAddBreedingHouseListener {

    /**
     * 新数据项成功添加进集合后的回调
     * @param mBreedingHouse 新数据的实体类
     */
    public void onAddBreedingHouseName(BreedingHouse mBreedingHouse);

    /**
     * 选中实体数据回调
     * @param position 选中的数据项的下标
     * @param mBreedingHouse 选中的实体数据对象
     */
    public void onBreedingHouseSelect(int position, BreedingHouse mBreedingHouse);
}
