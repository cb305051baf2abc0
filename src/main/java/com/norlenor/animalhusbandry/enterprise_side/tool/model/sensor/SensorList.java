/*
 * Holds one row of a sensor listing: an id plus a sensor type, farm name, house name and location.
 * The farm and house appear as names rather than ids, and every field is a plain string.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor;

/**
 * 传感器列表
 */
public class SensorList {

    /**
     * The only identifier in the row, since the farm and house appear here only as names.
     */
    private String id;
    private String sensorType;
    private String farmName;
    private String houseName;
    private String location;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSensorType() {
        return sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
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
