/*
 * Holds one record's identifiers, farm and location data, weight, age, temperature and timing
 * strings as plain mutable state, with a getter and setter for each field. Every field is a
 * primitive or a String, so any instance can be serialized without extra conditions. A new
 * instance has 0, false or null in every field.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.io.Serializable;

/**
 * Declares no constructor, so only the implicit no-argument one exists and every value comes from
 * setters.
 */
public class OneInsuranceBean implements Serializable {

    /**
     * Temperature is text, so it is stored without numeric parsing or range checks.
     */
    private String temperature;
    private int groupCode;
    /**
     * The id fields markId, typeConfId, columnId, houseId and sysFarmId are long, while groupCode,
     * typeId and destinationTypeId are int; values beyond the int range fit only in the long
     * fields.
     */
    private long markId;
    private String labelNumber;
    /**
     * An int rather than a boolean, so any number can be stored; the class attaches no meaning to
     * its values.
     */
    private int isOut;
    private long typeConfId;
    private String typeConfName;
    private int typeId;
    private String outTime;
    private String day;
    private int ageDays;
    /**
     * Whole numbers only: a fractional weight must be rounded or truncated before setWeight, since
     * the int field cannot hold it.
     */
    private int weight;
    private String markCreateTime;
    private String collectTime;
    /**
     * Read through isIsValuation and written through setIsValuation, names that keep the field's
     * is prefix.
     */
    private boolean isValuation;
    private String detailAddress;
    private long columnId;
    private long houseId;
    private long sysFarmId;
    private String sysFarmName;
    private int destinationTypeId;

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public long getSysFarmId() {
        return sysFarmId;
    }

    public void setSysFarmId(long sysFarmId) {
        this.sysFarmId = sysFarmId;
    }

    public String getSysFarmName() {
        return sysFarmName;
    }

    public void setSysFarmName(String sysFarmName) {
        this.sysFarmName = sysFarmName;
    }

    public int getDestinationTypeId() {
        return destinationTypeId;
    }

    public void setDestinationTypeId(int destinationTypeId) {
        this.destinationTypeId = destinationTypeId;
    }

    public int getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(int groupCode) {
        this.groupCode = groupCode;
    }

    public long getMarkId() {
        return markId;
    }

    public void setMarkId(long markId) {
        this.markId = markId;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public long getTypeConfId() {
        return typeConfId;
    }

    public void setTypeConfId(long typeConfId) {
        this.typeConfId = typeConfId;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getAgeDays() {
        return ageDays;
    }

    public void setAgeDays(int ageDays) {
        this.ageDays = ageDays;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getMarkCreateTime() {
        return markCreateTime;
    }

    public void setMarkCreateTime(String markCreateTime) {
        this.markCreateTime = markCreateTime;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public boolean isIsValuation() {
        return isValuation;
    }

    public void setIsValuation(boolean isValuation) {
        this.isValuation = isValuation;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public long getColumnId() {
        return columnId;
    }

    public void setColumnId(long columnId) {
        this.columnId = columnId;
    }

    public long getHouseId() {
        return houseId;
    }

    /**
     * Replaces houseId without checking it against columnId or sysFarmId; the ids are independent
     * fields.
     */
    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }
}
