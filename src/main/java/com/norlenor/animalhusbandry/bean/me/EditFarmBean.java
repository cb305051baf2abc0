/*
 * Collects the fields for adding or editing a farm: identity, group code, address, type ids and
 * two picture references. All are strings that stay null until set.
 */
package com.norlenor.animalhusbandry.bean.me;

import java.io.Serializable;

/**
 * 新增/修改养殖场的提交内容
 */
public class EditFarmBean implements Serializable {

    /**
     * Nothing in this class tells an add from an edit beyond the value held in id.
     */
    private String id;
    private String name;
    private String groupCode;
    /**
     * simpleAddress and simpleAddressId are separate fields, and setting one never updates the
     * other. Both must be set together when the address changes.
     */
    private String simpleAddress;
    private String simpleAddressId;
    private String detailAddress;
    /**
     * A single String even though the name is plural. How several ids are joined is decided by the
     * code that builds it, and this class neither splits nor checks it.
     */
    private String typeIds;
    /**
     * doorPicture and licensePicture are plain strings, and nothing here checks what they
     * reference.
     */
    private String doorPicture;
    private String licensePicture;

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

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getSimpleAddress() {
        return simpleAddress;
    }

    public void setSimpleAddress(String simpleAddress) {
        this.simpleAddress = simpleAddress;
    }

    public String getSimpleAddressId() {
        return simpleAddressId;
    }

    public void setSimpleAddressId(String simpleAddressId) {
        this.simpleAddressId = simpleAddressId;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getTypeIds() {
        return typeIds;
    }

    public void setTypeIds(String typeIds) {
        this.typeIds = typeIds;
    }

    public String getDoorPicture() {
        return doorPicture;
    }

    public void setDoorPicture(String doorPicture) {
        this.doorPicture = doorPicture;
    }

    public String getLicensePicture() {
        return licensePicture;
    }

    public void setLicensePicture(String licensePicture) {
        this.licensePicture = licensePicture;
    }
}
