/*
 * Holds one reminder row: where the animal is kept (farm, house and column names), a time string
 * and three label-number fields, all as strings behind plain accessors.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

public class EstrusReminderList {

    private String farmName;
    private String houseName;
    private String columnName;
    /**
     * The time is kept as text; no parsing or time-zone handling happens here, so ordering or
     * comparing reminders is left to callers.
     */
    private String time;
    /**
     * The label numbers are independent fields with no fallback between them; an unset one returns
     * null.
     */
    private String labelNumber;
    private String oldLabelNumber;
    private String originalNumber;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

}
