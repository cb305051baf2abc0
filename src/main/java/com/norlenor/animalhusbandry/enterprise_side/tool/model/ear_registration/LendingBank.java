/*
 * Holds a lending bank's id and name; through IPickerViewData the picker wheel shows the bank
 * name, so a null name shows as null text.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 贷款银行
 */
public class LendingBank implements IPickerViewData {

    private String id;
    private String bankName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public String getPickerViewText() {
        return bankName;
    }
}
