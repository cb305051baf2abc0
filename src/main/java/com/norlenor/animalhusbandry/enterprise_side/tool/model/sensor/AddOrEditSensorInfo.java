/*
 * Carries the values for creating or changing a sensor: an id, the sensor number, farm and house
 * ids, and a location string. All five are plain strings set through accessors with no checks.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor;

/**
 * 新增/修改传感器
 */
public class AddOrEditSensorInfo {

    /**
     * id is a separate field from sensorNo, and nothing here ties one to the other or checks
     * either.
     */
    private String id;
    private String sensorNo;
    private String farmId;
    private String houseId;
    private String location;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSensorNo() {
        return sensorNo;
    }

    public void setSensorNo(String sensorNo) {
        this.sensorNo = sensorNo;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
