/*
 * One selectable row in a farm, house and column filter list: an id, the three level names, and a
 * selected flag for each level, all false at first.
 */
package com.norlenor.animalhusbandry.common.model;

/**
 * 场区、圈舍、栏位筛选项
 */
public class FarmAndHouseScreenList {

    private String id;
    private String farmName;
    private String houseName;
    private String columnName;
    /**
     * The three flags are independent; nothing here clears one when another is set, so any
     * exclusivity is the caller's job.
     */
    private boolean farmSelect;
    private boolean houseSelect;
    private boolean columnSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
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

    public boolean isColumnSelect() {
        return columnSelect;
    }

    public void setColumnSelect(boolean columnSelect) {
        this.columnSelect = columnSelect;
    }
}
