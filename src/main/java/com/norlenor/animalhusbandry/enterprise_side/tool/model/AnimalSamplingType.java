/*
 * Id–name pair for a sampling or sensor type. getPickerViewText returns the name, so a picker
 * built on IPickerViewData shows the name while the id stays available to the caller.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 采样类型 / 传感器类型（id, 名称）
 */
public class AnimalSamplingType implements IPickerViewData {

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
