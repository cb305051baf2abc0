/*
 * Delivers the province and city names picked in an area filter.
 */
package com.norlenor.animalhusbandry.common.pickerview.callback;

/**
 * @desc 地区选择筛选器
 **/
public interface OnAreaScreenListener {
    void onAreaScreen(String provinceName,String cityName);
}
