/*
 * Holds a coat colour option as an id and a name, and implements IPickerViewData so a picker wheel
 * shows the name while the chosen entry keeps its id.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 毛色
 */
public class AnimalColorList implements IPickerViewData {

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
