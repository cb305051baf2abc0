/*
 * One breeding house: an id plus a display name. Pickers show placeName, and
 * TransferBuildingSelectDialog displays the name while handing back the id.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 养殖舍
 */
public class BreedingHouse implements IPickerViewData {

    private String id;//养殖舍id
    private String placeName;//养殖舍名称

    /**
     * Leaves both fields null for filling through the setters.
     */
    public BreedingHouse() {
    }

    public BreedingHouse(String id, String placeName) {
        this.id = id;
        this.placeName = placeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    @Override
    public String getPickerViewText() {
        return placeName;
    }
}
