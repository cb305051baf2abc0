/*
 * Groups the details of one quarantine batch: mark, farm, house, column and configuration type
 * ids, plus a date and an on-site operator. All seven are String fields with plain accessors and
 * no validation.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

public class QuarantineBatchInfo {

    /**
     * Every field starts as null, and nothing here requires any of them to be set before use.
     */
    private String markId;
    private String farmId;
    private String  houseId;
    private String columnId;
    private String confTypeId;
    private String quarantineDate;
    private String sceneOperator;

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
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

    public String getConfTypeId() {
        return confTypeId;
    }

    public void setConfTypeId(String confTypeId) {
        this.confTypeId = confTypeId;
    }

    public String getQuarantineDate() {
        return quarantineDate;
    }

    /**
     * quarantineDate is a plain String, and no date format is parsed or enforced.
     */
    public void setQuarantineDate(String quarantineDate) {
        this.quarantineDate = quarantineDate;
    }

    public String getSceneOperator() {
        return sceneOperator;
    }

    public void setSceneOperator(String sceneOperator) {
        this.sceneOperator = sceneOperator;
    }
}
