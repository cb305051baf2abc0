/*
 * Reports a click on a text item by its position.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.callback;

public interface OnLoadTvClickListener {

    /**
     * 点击事件
     *
     * @param position 点击项的位置
     */
    public void onTvClickListener(int position);
}
