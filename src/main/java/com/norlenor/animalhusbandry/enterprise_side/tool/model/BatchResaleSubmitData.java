/*
 * Plain data carrier with no logic. It pairs an old house id and column id with a new house id and
 * a new column given by text, for one farm and a list of mark ids. Every id is held as a String.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.util.List;

public class BatchResaleSubmitData {

    private String farmId;
    private String oldHouseId;
    private String oldColumnId;
    private String newHouseId;
    /**
     * The target column is given by name, unlike the source column, which is given by id.
     */
    private String newColumnName;
    private List<String> markIds;

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getOldHouseId() {
        return oldHouseId;
    }

    public void setOldHouseId(String oldHouseId) {
        this.oldHouseId = oldHouseId;
    }

    public String getOldColumnId() {
        return oldColumnId;
    }

    public void setOldColumnId(String oldColumnId) {
        this.oldColumnId = oldColumnId;
    }

    public String getNewHouseId() {
        return newHouseId;
    }

    public void setNewHouseId(String newHouseId) {
        this.newHouseId = newHouseId;
    }

    public String getNewColumnName() {
        return newColumnName;
    }

    public void setNewColumnName(String newColumnName) {
        this.newColumnName = newColumnName;
    }

    public List<String> getMarkIds() {
        return markIds;
    }

    /**
     * Stores the list reference itself, so later changes to the caller's list show in this object.
     */
    public void setMarkIds(List<String> markIds) {
        this.markIds = markIds;
    }
}
