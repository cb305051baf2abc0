/*
 * Holds the current sensor filter choice as a farm id and name, a house id and a conf id, and can
 * clear all four at once through onResetData.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor;

/**
 * 传感器筛选结果
 */
public class SensorScreenResult {

    private String farmId;
    private String farmName;
    private String houseId;
    private String confId;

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

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    /**
     * Sets every field to an empty string rather than null, so after a reset each getter returns
     * "" instead of null.
     */
    public void onResetData() {
        farmId = "";
        farmName = "";
        houseId = "";
        confId = "";
    }
}
