/*
 * Reports a picker result as an option label with its value plus province, city and county, and
 * dismissal.
 */
package com.norlenor.animalhusbandry.common.pickerview.callback;

public interface OnOptionsPickerChooseListener {
    void onChooseResult(boolean optionsType,String options1,int value1,
                        String province,String city,String county);
    void onViewDismiss();
}
