/*
 * A generic selection callback; T is the type of the chosen farm item, which is passed with its
 * position.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.callback;

public interface OnSelectFarmListener<T> {

    /**
     * 选择农场的回调方法
     * @param position 当前选中数据项的position
     */
    public void onSelectListener(int position, T Farm);
}
