/*
 * Serializable record of one animal in a claim. It holds the review entry and claim it belongs to,
 * the claim item and age, the ear-tag number and photos, the farm, house and column location, the
 * payment, and the report and receipt addresses. Every value except the compliance flag is a
 * String, so amounts and ages arrive as text and are not parsed here. The accessors only read or
 * replace single fields. The same class fills the lists inside ChangeClaimBean and
 * ClaimUploadBean.
 */
package com.norlenor.animalhusbandry.bean.claim_settlement;

import java.io.Serializable;

/**
 * 理赔信息
 */
public class ClaimInformationBean implements Serializable {

    /**
     * 送审列表id
     */
    private String id;
    /**
     * 送审列表id
     */
    private String insuranceBusinessId;
    /**
     * 理赔的项目ID
     */
    private String typeConfId;
    /**
     * 理赔的项目名称
     */
    private String typeConfName;
    /**
     * 上传的尸体照片
     */
    private String bodyImage;
    /**
     * 赔偿的日龄
     */
    private String ageDays;
    /**
     * 上传的耳标照片
     */
    private String labelImage;
    /**
     * 理赔的耳标号
     */
    private String labelNumber;

    /**
     * 标记id
     */
    private String markId;
    /**
     * 农场id
     */
    private String farmId;
    /**
     * 农场名称
     */
    private String farmName;
    /**
     * 栋舍id
     */
    private String houseId;
    /**
     * 隔栏ID
     */
    private String columnId;
    /**
     * 赔偿金额
     */
    private String payAmount;
    /**
     * 尸体照片URL
     */
    private String bodyUrl;
    /**
     * 耳标照片URL
     */
    private String labelUrl;
    /**
     * 勘察报告
     */
    private String reportUrl;
    /**
     * 处理回执
     */
    private String receiptUrl;
    /**
     * 总赔偿
     */
    private String totalPay;
    /**
     * 点击事件 是否合规
     */
    private Boolean isClick = false;

    /**
     * isClick is a Boolean object that defaults to false. Its accessors are named getClick and
     * setClick, so JavaBeans-style mapping sees a property called click, not isClick.
     */
    public Boolean getClick() {
        return isClick;
    }

    /**
     * Passing null replaces the false default with null. A caller that then unboxes getClick()
     * into a boolean gets a NullPointerException.
     */
    public void setClick(Boolean click) {
        isClick = click;
    }

    public String getInsuranceBusinessId() {
        return insuranceBusinessId;
    }

    public void setInsuranceBusinessId(String insuranceBusinessId) {
        this.insuranceBusinessId = insuranceBusinessId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * payAmount and totalPay are both kept as text. Nothing here keeps totalPay equal to any sum
     * of payAmount values, so callers set each one.
     */
    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * bodyImage and labelImage sit beside bodyUrl and labelUrl as separate fields; setting one
     * pair leaves the other unchanged.
     */
    public String getBodyImage() {
        return bodyImage;
    }

    public void setBodyImage(String bodyImage) {
        this.bodyImage = bodyImage;
    }

    public String getLabelImage() {
        return labelImage;
    }

    public void setLabelImage(String labelImage) {
        this.labelImage = labelImage;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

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

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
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

    public String getAgeDays() {
        return ageDays;
    }

    /**
     * ageDays is a String here, unlike the int ageDays in OneInsuranceBean, so values copied
     * between the two need conversion.
     */
    public void setAgeDays(String ageDays) {
        this.ageDays = ageDays;
    }

    public String getBodyUrl() {
        return bodyUrl;
    }

    public void setBodyUrl(String bodyUrl) {
        this.bodyUrl = bodyUrl;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }
}
