/*
 * Holds the details of one formula for display: its name, the farm, house and column it belongs
 * to, and its list of FeedFormulaList items.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.weight;

import java.util.List;

/**
 * 配方详情
 */
public class FormulaInformation {

    private String name;
    /**
     * These are names only; AddFeedFormulaInfo is the bean that holds the matching farm, house and
     * column ids.
     */
    private String farmName;
    private String houseName;
    private String columnName;
    /**
     * Uses the same element type and field name as AddFeedFormulaInfo, so the list read here fits
     * that bean's setter unchanged.
     */
    private List<FeedFormulaList> feedingFormulaItemDtoList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public List<FeedFormulaList> getFeedingFormulaItemDtoList() {
        return feedingFormulaItemDtoList;
    }

    public void setFeedingFormulaItemDtoList(List<FeedFormulaList> feedingFormulaItemDtoList) {
        this.feedingFormulaItemDtoList = feedingFormulaItemDtoList;
    }
}
