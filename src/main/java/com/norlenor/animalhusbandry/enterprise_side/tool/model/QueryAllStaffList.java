/*
 * Holds a staff member's id and name and plugs into the PickerView library through
 * IPickerViewData, so a picker wheel lists the name while the chosen item still carries its id.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 员工
 */
public class QueryAllStaffList implements IPickerViewData {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
