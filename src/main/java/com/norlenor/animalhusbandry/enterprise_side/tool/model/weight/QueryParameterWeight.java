/*
 * Holds a set of query values: a farm id and name, a house id and name, a column id and a date.
 * All six are stored as plain strings and returned exactly as set.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.weight;

/**
 * 上次称重的查询条件
 */
public class QueryParameterWeight {

    private String farmId;
    private String farmName;
    private String houseId;
    private String houseName;
    /**
     * The column is held by id alone, with no name beside it, unlike the farm and the house.
     */
    private String columnId;
    /**
     * Kept as a string, so no date format is checked here; whatever the caller sets comes back
     * unchanged.
     */
    private String date;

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

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
