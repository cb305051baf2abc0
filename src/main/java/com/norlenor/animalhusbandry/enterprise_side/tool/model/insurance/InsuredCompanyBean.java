/*
 * Holds an insurance company's id and name and shows the name in a PickerView picker through
 * IPickerViewData.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 保险公司
 */
public class InsuredCompanyBean implements IPickerViewData {

    private String id;
    private String insuranceCompanyName;

    public InsuredCompanyBean() {
    }

    /**
     * Builds an entry with a name only; its id stays null until setId is called, so getId returns
     * null for such an entry.
     */
    public InsuredCompanyBean(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    @Override
    public String getPickerViewText() {
        return insuranceCompanyName;
    }
}
