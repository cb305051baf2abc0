/*
 * Carries one registered animal's display values as strings: label number, farm, type name,
 * creation time, age in days and weight.
 */
package com.norlenor.animalhusbandry.bean.ear;

import java.io.Serializable;

/**
 * 已登记的动物
 */
public class RegistationRecordBean implements Serializable {

    private String labelNumber;
    private String farmName;
    private String typeConfName;
    /**
     * createTime is a String, and no format is fixed here.
     */
    private String createTime;
    /**
     * ageDays and weight are Strings, so any arithmetic or sorting on them needs parsing first.
     * That parsing must handle null or non-numeric text.
     */
    private String ageDays;
    private String weight;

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

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAgeDays() {
        return ageDays;
    }

    public void setAgeDays(String ageDays) {
        this.ageDays = ageDays;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
