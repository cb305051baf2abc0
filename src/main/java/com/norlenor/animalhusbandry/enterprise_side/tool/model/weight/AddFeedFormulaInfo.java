/*
 * Carries a formula to create or change: an id, a name, the farm, house and column ids it applies
 * to, and the list of FeedFormulaList items in it.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.weight;

import java.util.List;

/**
 * 新增/修改饲料配方
 */
public class AddFeedFormulaInfo {

    /**
     * A plain string with no check, and nothing in this class marks whether the record is new or
     * already exists.
     */
    private String id;
    private String name;
    private String farmId;
    private String houseId;
    private String columnId;
    /**
     * The list is kept by reference and not copied, so later changes to the caller's list are seen
     * here. It shares its element type with FormulaInformation, so an item list read there can be
     * passed straight to this setter.
     */
    private List<FeedFormulaList> feedingFormulaItemDtoList;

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

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public List<FeedFormulaList> getFeedingFormulaItemDtoList() {
        return feedingFormulaItemDtoList;
    }

    public void setFeedingFormulaItemDtoList(List<FeedFormulaList> feedingFormulaItemDtoList) {
        this.feedingFormulaItemDtoList = feedingFormulaItemDtoList;
    }
}
