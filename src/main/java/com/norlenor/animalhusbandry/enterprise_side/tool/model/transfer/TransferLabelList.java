/*
 * Carries one animal's label record: identity (mark id, current and old label numbers, original
 * number), its farm and column ids, house and column names, and type and name fields. It is a
 * plain mutable holder; apart from the two-argument constructor every field is set only through
 * setters.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.transfer;

/**
 * 修改耳标号
 */

public class TransferLabelList {
    private String markId;
    private String labelNumber;
    private String farmId;
    private String columnId;
    private String houseName;
    private String columnName;
    /**
     * Kept apart from oldlabelNumber; the class never copies one into the other, so each must be
     * set on its own.
     */
    private String originalNumber;
    private String typeConfName;
    private String name;
    private String oldlabelNumber;

    /**
     * Stored as given; nothing here builds it from houseName and columnName, so it can drift from
     * them if only those are changed.
     */
    private String houseAndColumnName;

    public TransferLabelList() {
    }

    /**
     * Sets only originalNumber and labelNumber, original first; every other field stays null. Both
     * arguments are Strings, so swapping them compiles silently.
     */
    public TransferLabelList(String originalNumber, String labelNumber) {
        this.originalNumber = originalNumber;
        this.labelNumber = labelNumber;
    }

    public String getHouseAndColumnName() {
        return houseAndColumnName;
    }

    public void setHouseAndColumnName(String houseAndColumnName) {
        this.houseAndColumnName = houseAndColumnName;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getOriginalNumber() {
        return originalNumber;
    }

    public void setOriginalNumber(String originalNumber) {
        this.originalNumber = originalNumber;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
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

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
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

    public String getOldlabelNumber() {
        return oldlabelNumber;
    }

    public void setOldlabelNumber(String oldlabelNumber) {
        this.oldlabelNumber = oldlabelNumber;
    }
}
