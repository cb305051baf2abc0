/*
 * Carries the farm id, device code and install address used when binding a camera. The fields are
 * plain and mutable, set one by one, and nothing here checks for empty or null values.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model;

/**
 * 绑定监控设备的提交参数
 */
public class BindCameraDevice {
    private String farmId;
    private String deviceCode;
    private String address;

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
