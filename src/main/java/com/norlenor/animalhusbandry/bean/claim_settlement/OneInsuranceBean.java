/*
 * Serializable record of one collected mark. It holds the farm, house and column ids, the animal
 * type and its id, the mark id and tag number, the group code, whether the mark has been sent out,
 * times, age, weight, temperature, a valuation flag and the farm address. Ids are long, counts and
 * codes are int, and times and temperature are text. Primitive fields default to 0 or false, so an
 * unset id reads 0 rather than null. Accessors only read or replace one field. ageDays is declared
 * among the methods but behaves like the other fields.
 */
package com.norlenor.animalhusbandry.bean.claim_settlement;

import java.io.Serializable;

/**
 * 采集的单个标记编号数据
 */
public class OneInsuranceBean implements Serializable {

    /**
     * 温度
     */
    private String temperature;

    /**
     * 农场ID
     */
    private long sysFarmId;
    /**
     * 农场名称
     */
    private String sysFarmName;

    /**
     * 目标类型ID
     */
    private int destinationTypeId;
    /**
     * 组号
     */
    private int groupCode;

    /**
     * 隔栏ID
     */
    private long columnId;
    /**
     * 栋舍ID
     */
    private long houseId;

    /**
     * 动物类型名称
     */
    private String typeConfName;
    /**
     * 动物类型ID
     */
    private long typeConfId;
    /**
     * 标记ID
     */
    private long markId;
    /**
     * 标记编号
     */
    private String labelNumber;
    /**
     * 0未发送 1已送出
     */
    private int isOut;
    /**
     * 类型ID
     */
    private int typeId;
    /**
     * 出栏的时间
     */
    private String outTime;
    /**
     * 日龄
     */
    private String day;
    /**
     * 体重
     */
    private int weight;
    /**
     * 标记创建时间
     */
    private String markCreateTime;
    /**
     * 采集时间
     */
    private String collectTime;
    /**
     * 是否被咨询过
     */
    private boolean isValuation;
    /**
     * 牧场地址
     */
    private String detailAddress;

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

    /**
     * isOut uses 0 and 1 as its field note gives, but the setter accepts any int: 2, for example,
     * is stored unchanged.
     */
    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    /**
     * typeConfId is a long here but a String in ClaimInformationBean and EarEditBean.
     */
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

    /**
     * day is a String and ageDays is an int. Both describe age, and setting one does not change
     * the other.
     */
    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getAgeDays() {
        return ageDays;
    }

    /**
     * ageDays is an int here, while ClaimInformationBean and EarEditBean keep ageDays as a String.
     * Copying from this bean needs conversion, e.g. 30 becomes "30".
     */
    public void setAgeDays(int ageDays) {
        this.ageDays = ageDays;
    }

    /**
     * 日龄
     */
    private int ageDays;

    /**
     * weight is an int, so it cannot hold fractions. A value such as 85.6 must be rounded or
     * truncated by the caller before setWeight.
     */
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

    /**
     * The getter adds a second "is" prefix to the field name isValuation, so JavaBeans mapping
     * sees a boolean property named isValuation.
     */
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

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }
}
