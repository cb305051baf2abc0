/*
 * Serializable record for editing one animal's claim entry. It holds the review entry id and claim
 * id, the claim item and age, the ear-tag number, the body and ear-tag photo paths, the farm,
 * house and column ids with their display names, and the amount. Unlike ClaimInformationBean, it
 * carries names for the house and column as well as ids, and it calls its photo fields pigPicture
 * and earPicture. All values are Strings, and each accessor only reads or replaces one field.
 */
package com.norlenor.animalhusbandry.bean.claim_settlement;

import java.io.Serializable;

/**
 * 理赔处判断信息
 */
public class EarEditBean implements Serializable {
    
    /**
     * 动物理赔送审Id
     */
    private String id;

    /**
     * 动物理赔ID
     */
    private String insuranceBusinessId;
    /**
     * 理赔项目ID
     */
    private String typeConfId;

    /**
     * 理赔项目名称
     */
    private String typeConfName;
    /**
     * 日龄
     */
    private String ageDays;

    /**
     * 耳标编号
     */
    private String labelNumber;
    
    /**
     * 尸体照片本地地址
     */
    private String pigPicture;
    /**
     * 耳标照片
     */
    private String earPicture;

    /**
     * 农场ID
     */
    private String farmId;

    /**
     * 农场名称
     */
    private String farmName;
    /**
     * 栋舍ID
     */
    private String houseId;
    /**
     * 栋舍名称
     */
    private String houseName;

    /**
     * 隔栏ID
     */
    private String columnId;
    /**
     * 隔栏名称
     */
    private String columnName;

    /**
     * 金额
     */
    private String payAmount;

    /**
     * id is the review-entry id and insuranceBusinessId is the claim id. They are set separately,
     * and setting one leaves the other untouched.
     */
    public String getInsuranceBusinessId() {
        return insuranceBusinessId;
    }

    public void setInsuranceBusinessId(String insuranceBusinessId) {
        this.insuranceBusinessId = insuranceBusinessId;
    }

    /**
     * payAmount is text: "120.50" is stored as given, with no parsing or rounding.
     */
    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * pigPicture and earPicture are plain strings; nothing here checks that a path points to an
     * existing file.
     */
    public String getPigPicture() {
        return pigPicture;
    }

    public void setPigPicture(String pigPicture) {
        this.pigPicture = pigPicture;
    }

    public String getEarPicture() {
        return earPicture;
    }

    public void setEarPicture(String earPicture) {
        this.earPicture = earPicture;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    /**
     * Each id/name pair, such as houseId and houseName, is stored apart. A caller that changes the
     * house must set both to keep them matching.
     */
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

    public String getTypeConfId() {
        return typeConfId;
    }

    public void setTypeConfId(String typeConfId) {
        this.typeConfId = typeConfId;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }

    /**
     * ageDays is text here, as in ClaimInformationBean, so copying between those two needs no
     * conversion.
     */
    public String getAgeDays() {
        return ageDays;
    }

    public void setAgeDays(String ageDays) {
        this.ageDays = ageDays;
    }
}
