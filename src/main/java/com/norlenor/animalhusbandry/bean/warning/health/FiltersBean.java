/*
 * A farm in the health-warning filter tree that holds its houses. It implements IPickerViewData so
 * a picker can list farms by name.
 */
package com.norlenor.animalhusbandry.bean.warning.health;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选用的养殖场及其圈舍，选择器显示养殖场名称
 */
public class FiltersBean implements Serializable, IPickerViewData {

    private String farmId;
    private String name;
    private List<HousesBean> houses;

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HousesBean> getHouses() {
        return houses;
    }

    public void setHouses(List<HousesBean> houses) {
        this.houses = houses;
    }

    /**
     * Returns name as is, null included. Changing this changes the text shown for every farm in a
     * picker built from these beans.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
