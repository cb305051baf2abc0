/*
 * Reports a chosen farm unit with its province, city and county names, id and position, and the
 * view's dismissal.
 */
package com.norlenor.animalhusbandry.common.pickerview.callback;

public interface OnAllFarmOptionsClickListener {
    void onFarmItemChoose(String provinceName,String cityName,String countyName,
                          String farmUnitName,int farmUnitId,int position);
    void onViewDismiss();
}
