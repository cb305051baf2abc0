/*
 * Insured species entry for the claims filter: typeInfoId is the value to filter by, and
 * typeInfoName is what the picker shows.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 理赔筛选：投保品种
 */
public class InsuranceAnimalTypeList implements IPickerViewData {

    private String typeInfoId;
    private String typeInfoName;

    public InsuranceAnimalTypeList() {
    }

    /**
     * Leaves typeInfoId null, so an entry made this way carries a label but no id to filter by;
     * check the id before sending it.
     */
    public InsuranceAnimalTypeList(String typeInfoName) {
        this.typeInfoName = typeInfoName;
    }

    public String getTypeInfoId() {
        return typeInfoId;
    }

    public void setTypeInfoId(String typeInfoId) {
        this.typeInfoId = typeInfoId;
    }

    public String getTypeInfoName() {
        return typeInfoName;
    }

    public void setTypeInfoName(String typeInfoName) {
        this.typeInfoName = typeInfoName;
    }

    @Override
    public String getPickerViewText() {
        return typeInfoName;
    }
}
