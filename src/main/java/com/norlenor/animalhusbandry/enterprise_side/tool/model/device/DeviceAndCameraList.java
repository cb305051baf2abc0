/*
 * Holds one entry of the device and camera list: identity (device id and code), placement (farm id
 * and name, house id and place name, address, location type and its display name, position),
 * online status, coordinates and the feeding-monitor flag. It implements Serializable, and since
 * every field is a String or a primitive, an instance can be written through Java serialization as
 * one object. Fields are stored and returned as given, with no validation.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.device;

import java.io.Serializable;

/**
 * 设备/摄像头列表
 */
public class DeviceAndCameraList implements Serializable {

    private String deviceId;
    private String deviceCode;
    private String farmId;
    private String farmName;
    private String houseId;
    private String placeName;
    private String address;
    private String locationType;
    /**
     * The location type is kept both as its code and as a ready-made display name; nothing keeps
     * the two in step, so changing one setter leaves the other as it was.
     */
    private String locationTypeName;
    private String position;
    /**
     * Only 1 is given a meaning; any other value, including the default 0 of an unset entry, is
     * simply not 1, so a test for online status compares with 1.
     */
    private int deviceStatus;//1 在线
    /**
     * Defaults to 0.0 when unset, as does longitude below.
     */
    private double latitude;
    private double longitude;
    private boolean feedWatchFlag;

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

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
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

    public String getLocationTypeName() {
        return locationTypeName;
    }

    public void setLocationTypeName(String locationTypeName) {
        this.locationTypeName = locationTypeName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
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
