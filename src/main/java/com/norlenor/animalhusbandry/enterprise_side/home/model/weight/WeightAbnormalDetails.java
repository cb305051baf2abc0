/*
 * Detail of one animal flagged for weight: its tag number, farm, house and pen, with its average
 * daily gain over three windows. All fields are read-only and parsed in, and the gains read 0.0
 * until set.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.weight;

/**
 * 体重异常详情
 */
public class WeightAbnormalDetails {
    private String labelNumber;
    private String farmName;
    private String houseName;
    private String columnName;
    //近10/20/30天平均日增重
    private double lastTenDaysGain;
    private double lastTwentyDaysGain;
    private double lastThirtyDaysGain;

    public String getLabelNumber() {
        return labelNumber;
    }

    public String getFarmName() {
        return farmName;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getColumnName() {
        return columnName;
    }

    public double getLastTenDaysGain() {
        return lastTenDaysGain;
    }

    public double getLastTwentyDaysGain() {
        return lastTwentyDaysGain;
    }

    public double getLastThirtyDaysGain() {
        return lastThirtyDaysGain;
    }
}
