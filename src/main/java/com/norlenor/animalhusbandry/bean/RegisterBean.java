/*
 * Holds the values entered when a depositor registers: names, mobile, contact person, two address
 * forms, a door photo, a licence photo, the kinds of stock kept and the user type. It has no
 * logic. Each getter returns one private field and each setter replaces it, so callers fill the
 * bean field by field before passing it on.
 */
package com.norlenor.animalhusbandry.bean;

/**
 * 注册数据
 */
public class RegisterBean {

    /**
     * 储蓄户名字
     */
    private String name;
    /**
     * 储蓄户手机号
     */
    private String mobile;
    /**
     * 储蓄户联系人
     */
    private String person;
    /**
     * 储蓄户详细地址
     */
    private String detailAddress;
    /**
     * 储蓄户地址
     */
    private String simpleAddress;
    /**
     * 储蓄户牧场门牌号照片
     */
    private String doorPicture;
    /**
     * 0有营业执照，1是个人，2无营业执照的企业
     */
    private int userType = 0;
    /**
     * 经营品种ID，多个的话用逗号分隔
     */
    private String typeIds;
    /**
     * 营业执照照片
     */
    private String licensePicture;

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public void setPerson(String person) {
        this.person = person;
    }

    public String getSimpleAddress() {
        return simpleAddress;
    }

    public void setSimpleAddress(String simpleAddress) {
        this.simpleAddress = simpleAddress;
    }

    /**
     * userType starts at 0, so a bean whose setter is never called reports the licensed-business
     * case. The field's note gives 1 for an individual and 2 for an enterprise without a licence.
     */
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getTypeIds() {
        return typeIds;
    }

    /**
     * typeIds is one comma-separated string, e.g. "3,7" for two kinds of stock. The setter stores
     * it as given, without splitting or checking it.
     */
    public void setTypeIds(String typeIds) {
        this.typeIds = typeIds;
    }
}
