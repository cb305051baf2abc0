package com.norlenor.animalhusbandry.slaughter_side.model;

/**
 * Body of the add / update slaughterhouse request.
 */
public class UpdateSlaughter {
    private String id;
    private String name;
    private String destinationTypeId;
    private String userType;
    private String groupCode;
    private String simpleAddress;
    private String person;
    private String mobile;
    private String detailAddress;
    private String doorPictureUrl;
    private String licensePictureUrl;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDestinationTypeId(String destinationTypeId) {
        this.destinationTypeId = destinationTypeId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setSimpleAddress(String simpleAddress) {
        this.simpleAddress = simpleAddress;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setDoorPictureUrl(String doorPictureUrl) {
        this.doorPictureUrl = doorPictureUrl;
    }

    public void setLicensePictureUrl(String licensePictureUrl) {
        this.licensePictureUrl = licensePictureUrl;
    }
}
