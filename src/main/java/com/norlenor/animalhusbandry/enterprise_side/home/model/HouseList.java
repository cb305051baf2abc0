/*
 * Picker row for one house, holding an immutable id and name. The name is the picker text, so the
 * label shown and the id returned come from the same object.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 栋舍（筛选用）
 */
public class HouseList implements IPickerViewData {
    private String id;
    private String name;

    public HouseList(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
