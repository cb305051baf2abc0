/*
 * Pairs an equipment id with a display name and shows that name as the picker text.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.equipment;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 设备类型：0 基站 1 摄像头
 */
public class EquipmentType implements IPickerViewData {

    private int equipmentId;
    private String equipmentName;

    /**
     * The only constructor takes both values, so every instance starts with an id and a name set;
     * the id is an int chosen by the caller.
     */
    public EquipmentType(int equipmentId, String equipmentName) {
        this.equipmentId = equipmentId;
        this.equipmentName = equipmentName;
    }

    public int getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(int equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    @Override
    public String getPickerViewText() {
        return equipmentName;
    }
}
