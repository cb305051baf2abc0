/*
 * Plain data holder for one tagged animal: four String fields naming its tag, farm, unit and pen,
 * plus three weight gains over earlier periods stored as doubles, all copied in and out by
 * accessors only.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.weight;

public class BasicWeightInformation {

    /**
     * 耳标号
     */
    private String labelNumber;

    /**
     * 猪场名称
     */
    private String farmName;

    /**
     * 生产单元
     */
    private String houseName;


    /**
     * 圈舍名称
     */
    private String columnName;

    /**
     * 10天前期增重
     */
    private double lastTenDaysIncrWeight;


    /**
     * 20天前期增重
     */
    private double lastTwentyDaysIncrWeight;

    // 30天前增重数
    private double lastThirtyDaysIncrWeight;

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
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

    /**
     * The gains are primitive doubles, so an unset gain reads as 0.0 and cannot be told apart from
     * a real zero gain.
     */
    public double getLastTenDaysIncrWeight() {
        return lastTenDaysIncrWeight;
    }

    public void setLastTenDaysIncrWeight(double lastTenDaysIncrWeight) {
        this.lastTenDaysIncrWeight = lastTenDaysIncrWeight;
    }

    public double getLastTwentyDaysIncrWeight() {
        return lastTwentyDaysIncrWeight;
    }

    public void setLastTwentyDaysIncrWeight(double lastTwentyDaysIncrWeight) {
        this.lastTwentyDaysIncrWeight = lastTwentyDaysIncrWeight;
    }

    /**
     * Unlike the String getters above, which return null until set, this and the other two gain
     * getters can never return null.
     */
    public double getLastThirtyDaysIncrWeight() {
        return lastThirtyDaysIncrWeight;
    }

    public void setLastThirtyDaysIncrWeight(double lastThirtyDaysIncrWeight) {
        this.lastThirtyDaysIncrWeight = lastThirtyDaysIncrWeight;
    }
}
