/*
 * Collects the inputs for moving a set of ear tags to a new column and house on one farm: the farm
 * id, the new column id and name, the new house id and the tag-number list.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.util.List;

public class SaveTransferInfo {
    //经营主体id
    private String farmId;
    //新栏位id
    private String newColumn;
    //新栏位名称
    private String newColumnName;
    //新栏舍id
    private String newHouse;
    //耳标号合集
    private List<String> labelNumberList;

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getNewColumn() {
        return newColumn;
    }

    public void setNewColumn(String newColumn) {
        this.newColumn = newColumn;
    }

    public String getNewColumnName() {
        return newColumnName;
    }

    public void setNewColumnName(String newColumnName) {
        this.newColumnName = newColumnName;
    }

    public String getNewHouse() {
        return newHouse;
    }

    public void setNewHouse(String newHouse) {
        this.newHouse = newHouse;
    }

    public List<String> getLabelNumberList() {
        return labelNumberList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getLabelNumberList. A null list stays null.
     */
    public void setLabelNumberList(List<String> labelNumberList) {
        this.labelNumberList = labelNumberList;
    }
}
