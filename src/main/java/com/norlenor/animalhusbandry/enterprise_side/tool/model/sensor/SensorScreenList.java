/*
 * Holds one filter option for the sensor screen: an id and name, the farm and house ids it relates
 * to, and three boolean flags. The flags are plain fields with no logic tying them together, so
 * more than one can be true at once and setting one never clears another.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor;

/**
 * 传感器筛选项
 */
public class SensorScreenList {

    private String id;
    private String name;
    private String farmId;
    private String houseId;
    /**
     * Primitive booleans default to false, so a new option starts with all three flags unset.
     */
    private boolean farmSelect;
    private boolean houseSelect;
    private boolean sensorTypeSelect;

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

    public boolean isFarmSelect() {
        return farmSelect;
    }

    public void setFarmSelect(boolean farmSelect) {
        this.farmSelect = farmSelect;
    }

    public boolean isHouseSelect() {
        return houseSelect;
    }

    public void setHouseSelect(boolean houseSelect) {
        this.houseSelect = houseSelect;
    }

    public boolean isSensorTypeSelect() {
        return sensorTypeSelect;
    }

    public void setSensorTypeSelect(boolean sensorTypeSelect) {
        this.sensorTypeSelect = sensorTypeSelect;
    }
}
