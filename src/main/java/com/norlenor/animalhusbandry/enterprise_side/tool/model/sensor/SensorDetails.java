/*
 * Describes one sensor for display: its number and type, the farm and the house it belongs to, and
 * a location. Each of the farm and house is given both as an id and as a name, all as plain
 * strings with getters and setters, so nothing keeps an id and its name in agreement.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor;

/**
 * 传感器详情
 */
public class SensorDetails {

    private String sensorNo;
    private String sensorType;
    /**
     * farmId and farmName are stored separately, and setting one never updates the other.
     */
    private String farmId;
    private String farmName;
    private String houseId;
    private String houseName;
    /**
     * Free-text location, kept apart from the house id and name.
     */
    private String location;

    public String getSensorNo() {
        return sensorNo;
    }

    public void setSensorNo(String sensorNo) {
        this.sensorNo = sensorNo;
    }

    public String getSensorType() {
        return sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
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

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
