/*
 * Holds the values for changing a camera's breeding house or install location. deviceCode picks
 * the camera, houseId the new house, and address the location text. Fields that are not set stay
 * null.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 修改摄像头所在养殖舍或安装位置
 */
public class ChangeCameraHouseOrLocal {

    private String deviceCode;
    private String houseId;
    private String address;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
