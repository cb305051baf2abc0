/*
 * Request body filled field by field from the farm form. Only typeIds, feedingType, simpleAddress
 * and the two picture URLs have getters, so those are the only values the screen can read back
 * before sending; the rest are write-only. Each picture has two fields, one set through the
 * Picture setter and one through the PictureUrl setter. The class never copies one into the other,
 * so each must be set on its own.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

/**
 * Body of the add / edit farm request.
 */
public class EditFarmBean {
    private String id;
    private String name;
    private String typeIds;
    private String feedingType;
    private String simpleAddress;
    /**
     * A string here, while FarmDetailBean holds this id as an int. Moving a loaded value in
     * therefore needs a conversion, e.g. int 110105 to "110105".
     */
    private String simpleAddressId;
    private String groupCode;
    private String detailAddress;
    private String person;
    private String mobile;
    private String doorPicture;
    private String doorPictureUrl;
    private String licensePicture;
    private String licensePictureUrl;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeIds() {
        return typeIds;
    }

    public void setTypeIds(String typeIds) {
        this.typeIds = typeIds;
    }

    public String getFeedingType() {
        return feedingType;
    }

    public void setFeedingType(String feedingType) {
        this.feedingType = feedingType;
    }

    public String getSimpleAddress() {
        return simpleAddress;
    }

    public void setSimpleAddress(String simpleAddress) {
        this.simpleAddress = simpleAddress;
    }

    public void setSimpleAddressId(String simpleAddressId) {
        this.simpleAddressId = simpleAddressId;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDoorPicture(String doorPicture) {
        this.doorPicture = doorPicture;
    }

    public String getDoorPictureUrl() {
        return doorPictureUrl;
    }

    public void setDoorPictureUrl(String doorPictureUrl) {
        this.doorPictureUrl = doorPictureUrl;
    }

    public void setLicensePicture(String licensePicture) {
        this.licensePicture = licensePicture;
    }

    public String getLicensePictureUrl() {
        return licensePictureUrl;
    }

    public void setLicensePictureUrl(String licensePictureUrl) {
        this.licensePictureUrl = licensePictureUrl;
    }
}
