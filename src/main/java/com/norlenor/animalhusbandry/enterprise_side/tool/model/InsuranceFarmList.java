/*
 * Insured farm entry for the claims filter: farmId is the value to filter by, and farmName is what
 * the picker shows.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 理赔筛选：投保养殖场
 */
public class InsuranceFarmList implements IPickerViewData {

    private String farmId;
    private String farmName;

    public InsuranceFarmList() {
    }

    /**
     * Leaves farmId null, so such an entry has a label but no id; check farmId before using it as
     * a filter.
     */
    public InsuranceFarmList(String farmName) {
        this.farmName = farmName;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    @Override
    public String getPickerViewText() {
        return farmName;
    }
}
