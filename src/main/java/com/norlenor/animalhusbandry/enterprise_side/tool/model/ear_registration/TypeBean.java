/*
 * Holds a general selectable option: an id, a name, a code, a destination name and a selection
 * flag, and serves as an item in PickerView pickers. Three constructors cover the empty case, id
 * and name only, and id and name with an initial selection state.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 类型（id, 名称）
 */
public class TypeBean implements IPickerViewData {

    private String id;
    private String name;
    private String code;
    private String destinationName;
    private boolean onClick;

    public TypeBean() {
    }

    public TypeBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public TypeBean(String id, String name, boolean onClick) {
        this.id = id;
        this.name = name;
        this.onClick = onClick;
    }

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public boolean isOnClick() {
        return onClick;
    }

    public void setOnClick(boolean onClick) {
        this.onClick = onClick;
    }

    @Override
    public String getPickerViewText() {
        // Falls back to destinationName when name is null or empty: with name "" and
        // destinationName "Pen A" the picker shows "Pen A"; if both are missing it returns
        // destinationName, possibly null.
        return name == null || name.isEmpty() ? destinationName : name;
    }
}
