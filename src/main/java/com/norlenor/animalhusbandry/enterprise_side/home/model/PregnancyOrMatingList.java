/*
 * Bean for one animal row, grouped as the inline comments mark: identity and location fields, a
 * group of mating-date fields, a group of pregnancy-date fields, and a selection flag. Every value
 * is stored exactly as set, with no parsing or validation, through plain getters and setters. No
 * annotations are present, so any Gson mapping matches JSON keys to these private field names.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model;

/**
 * There is no explicit constructor, so a new instance has every string null, isLightUp 0 and
 * isSelect false until setters run.
 */
public class PregnancyOrMatingList {
    //data
    private String id;
    private String markId;
    private String farmName;
    private String houseName;
    private String columnName;
    private String createTime;
    private String labelNumber;
    private String oldLabelNumber;
    private String originalNumber;
    /**
     * Ages and day counts are kept as text, so callers must parse them before doing arithmetic; a
     * non-numeric value is not rejected here.
     */
    private String ageDays;
    private String typeName;
    private String breedName;

    //mating
    private String lastHybridizationDate;
    /**
     * Stored independently of lastHybridizationDate and never derived from it here, so the two can
     * disagree if only one is set.
     */
    private String hybridizationDays;

    //pregnancy
    private String lastChildbirthTime;
    private String lastPregnancyTestTime;
    /**
     * An int rather than a boolean, so it can hold more than two states; this class attaches no
     * meaning to its values.
     */
    private int isLightUp;

    //modify
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getOldLabelNumber() {
        return oldLabelNumber;
    }

    public void setOldLabelNumber(String oldLabelNumber) {
        this.oldLabelNumber = oldLabelNumber;
    }

    public String getOriginalNumber() {
        return originalNumber;
    }

    public void setOriginalNumber(String originalNumber) {
        this.originalNumber = originalNumber;
    }

    public String getAgeDays() {
        return ageDays;
    }

    public void setAgeDays(String ageDays) {
        this.ageDays = ageDays;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public String getLastHybridizationDate() {
        return lastHybridizationDate;
    }

    public void setLastHybridizationDate(String lastHybridizationDate) {
        this.lastHybridizationDate = lastHybridizationDate;
    }

    public String getHybridizationDays() {
        return hybridizationDays;
    }

    public void setHybridizationDays(String hybridizationDays) {
        this.hybridizationDays = hybridizationDays;
    }

    public String getLastChildbirthTime() {
        return lastChildbirthTime;
    }

    public void setLastChildbirthTime(String lastChildbirthTime) {
        this.lastChildbirthTime = lastChildbirthTime;
    }

    public String getLastPregnancyTestTime() {
        return lastPregnancyTestTime;
    }

    public void setLastPregnancyTestTime(String lastPregnancyTestTime) {
        this.lastPregnancyTestTime = lastPregnancyTestTime;
    }

    public int getIsLightUp() {
        return isLightUp;
    }

    public void setIsLightUp(int isLightUp) {
        this.isLightUp = isLightUp;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Only changes the local flag; no other field in the object depends on it.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

}
