/*
 * Describes moving a set of marked items from a source farm, house and column, each given by id,
 * to a target farm and house given by id and a target column given by name. It is a plain holder
 * with no validation and does not implement Serializable.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.util.List;

public class SubmitManualTransfer {
    private String fromFarmId; // 转出农场id
    private String fromHouseId;// 转出栋舍id
    private String fromColumnId; // 转出栏舍id


    private String toFarmId; // 转入农场id
    private String toHouseId; // 转入栋舍id
    /**
     * Unlike the source side, the target column is identified by name rather than id, so a column
     * id must not be placed here.
     */
    private String toColumnName; // 转入栏舍名称


    /**
     * Null until set. setMarkIds keeps the caller's list reference without copying it, so later
     * changes to that list show through getMarkIds.
     */
    private List<String> markIds;


    public String getFromFarmId() {
        return fromFarmId;
    }

    public void setFromFarmId(String fromFarmId) {
        this.fromFarmId = fromFarmId;
    }

    public String getFromHouseId() {
        return fromHouseId;
    }

    public void setFromHouseId(String fromHouseId) {
        this.fromHouseId = fromHouseId;
    }

    public String getFromColumnId() {
        return fromColumnId;
    }

    public void setFromColumnId(String fromColumnId) {
        this.fromColumnId = fromColumnId;
    }

    public String getToFarmId() {
        return toFarmId;
    }

    public void setToFarmId(String toFarmId) {
        this.toFarmId = toFarmId;
    }

    public String getToHouseId() {
        return toHouseId;
    }

    public void setToHouseId(String toHouseId) {
        this.toHouseId = toHouseId;
    }

    public String getToColumnName() {
        return toColumnName;
    }

    public void setToColumnName(String toColumnName) {
        this.toColumnName = toColumnName;
    }

    public List<String> getMarkIds() {
        return markIds;
    }

    public void setMarkIds(List<String> markIds) {
        this.markIds = markIds;
    }
}
