package com.norlenor.animalhusbandry.enterprise_side.tool.callback;

import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingPenList;

/**
 * 数据项item的数据点击
 */
public interface OnColumnItemClickListener {

    /**
     * 数据项item的数据点击
     * @param mPosition 位置
     * @param mBreedingPen 点击的数据项
     */
    public void onColumnItemClick(int mPosition, BreedingPenList mBreedingPen);
}
