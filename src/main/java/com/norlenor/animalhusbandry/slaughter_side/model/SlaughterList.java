package com.norlenor.animalhusbandry.slaughter_side.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * A slaughterhouse of the account (list, picker and edit screen). Serializable because it is passed
 * to the edit screen; the picker shows its name.
 */
public class SlaughterList implements Serializable, IPickerViewData {
    private String id;
    private String name;
    private String person;
    private String mobile;
    private String groupCode;
    private String simpleAddress;
    private String detailAddress;
    private String doorUrl;
    private String licenseUrl;

    public SlaughterList() {
    }

    public SlaughterList(String name) {
        this.name = name;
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

    public String getPerson() {
        return person;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getSimpleAddress() {
        return simpleAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getDoorUrl() {
        return doorUrl;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
