/*
 * Read-only farm as loaded for editing: name, type ids and type name, feeding type, region and its
 * id, address, contact person and phone, and the door and license image addresses. The field names
 * differ from EditFarmBean (doorUrl versus doorPictureUrl), so copying into that body maps each
 * field by hand.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

/**
 * A farm as the edit screen loads it.
 */
public class FarmDetailBean {
    private String id;
    private String name;
    private String typeIds;
    private String typeName;
    private String feedingType;
    private String simpleAddress;
    /**
     * Primitive, so it reads 0 until set, unlike the string form that EditFarmBean sends.
     */
    private int simpleAdressId;
    private String detailAddress;
    private String person;
    private String mobile;
    private String doorUrl;
    private String licenseUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTypeIds() {
        return typeIds;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getFeedingType() {
        return feedingType;
    }

    public String getSimpleAddress() {
        return simpleAddress;
    }

    public int getSimpleAdressId() {
        return simpleAdressId;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getPerson() {
        return person;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDoorUrl() {
        return doorUrl;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }
}
