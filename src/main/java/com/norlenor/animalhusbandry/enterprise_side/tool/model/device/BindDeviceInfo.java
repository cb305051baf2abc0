/*
 * Collects what is needed to bind a device or change its binding: the device id and code, the farm
 * and house it belongs to, an address, a location type, a position text, coordinates and the
 * feeding-monitor flag. Values are kept exactly as set; nothing here checks that the ids match one
 * another or that the coordinates agree with the address.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.device;

/**
 * 绑定/修改设备
 */
public class BindDeviceInfo {

    private String deviceId;
    private String deviceCode;
    private String farmId;
    private String houseId;
    private String address;
    private String locationType;
    /**
     * Position is free text kept apart from both the address and the coordinates.
     */
    private String position;
    /**
     * Latitude and longitude are doubles that default to 0.0, so an unset location reads as 0.0,
     * 0.0 rather than null; no range check is applied.
     */
    private double latitude;
    private double longitude;
    private boolean feedWatchFlag;//是否启用饲喂监控

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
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

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isFeedWatchFlag() {
        return feedWatchFlag;
    }

    public void setFeedWatchFlag(boolean feedWatchFlag) {
        this.feedWatchFlag = feedWatchFlag;
    }
}
