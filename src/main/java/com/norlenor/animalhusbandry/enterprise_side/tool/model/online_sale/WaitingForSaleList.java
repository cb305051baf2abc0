/*
 * Maps one listed animal record from JSON through Gson, with each field bound by @SerializedName
 * to a key spelled exactly like the field. Numbers use boxed Double and Integer, so a missing or
 * null JSON value stays null instead of becoming 0. ageDays, createTime and yearMonthDay are kept
 * as raw strings, with no parsing. No field has a default, and the accessors only read and write.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale;

import com.google.gson.annotations.SerializedName;

public class WaitingForSaleList {

    /**
     * The annotation fixes the JSON key, so renaming the Java field keeps the mapping only as long
     * as the annotation value stays the same.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("orderNum")
    private String orderNum;
    @SerializedName("farmId")
    private String farmId;
    @SerializedName("farmName")
    private String farmName;
    @SerializedName("markId")
    private String markId;
    @SerializedName("defaultNumber")
    private String defaultNumber;
    @SerializedName("detailsId")
    private String detailsId;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("labelNumber")
    private String labelNumber;
    @SerializedName("breedName")
    private String breedName;
    @SerializedName("typeName")
    private String typeName;
    @SerializedName("typeConfName")
    private String typeConfName;
    /**
     * This field is boxed here, while AnimalInfo and SaleAnimalData use a primitive double.
     * Passing a null from this getter into their setters auto-unboxes and throws
     * NullPointerException.
     */
    @SerializedName("aiMeatRate")
    private Double aiMeatRate;
    @SerializedName("weight")
    private Double weight;
    /**
     * forecastPrice may be null, and AnimalInfo stores it as a String, so it needs a null check
     * and formatting before it is copied across.
     */
    @SerializedName("forecastPrice")
    private Double forecastPrice;
    @SerializedName("frontImg")
    private String frontImg;
    @SerializedName("sideImg")
    private String sideImg;
    @SerializedName("backImg")
    private String backImg;
    /**
     * ageDays is a String here, matching SaleAnimalData, whereas AnimalInfo needs an int parsed
     * from it.
     */
    @SerializedName("ageDays")
    private String ageDays;
    @SerializedName("yearMonthDay")
    private String yearMonthDay;
    /**
     * The code is not checked against the listed values, so any integer, or null when the key is
     * absent, is kept as received.
     */
    @SerializedName("orderStatus")
    private Integer orderStatus;//1--出售中；2--移除出售 ；3--已下架；4--已售卖

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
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

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getDefaultNumber() {
        return defaultNumber;
    }

    public void setDefaultNumber(String defaultNumber) {
        this.defaultNumber = defaultNumber;
    }

    public String getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(String detailsId) {
        this.detailsId = detailsId;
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

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }

    /**
     * This getter returns null when the JSON had no aiMeatRate, so arithmetic on the result must
     * check for null first.
     */
    public Double getAiMeatRate() {
        return aiMeatRate;
    }

    public void setAiMeatRate(Double aiMeatRate) {
        this.aiMeatRate = aiMeatRate;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getForecastPrice() {
        return forecastPrice;
    }

    public void setForecastPrice(Double forecastPrice) {
        this.forecastPrice = forecastPrice;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public String getSideImg() {
        return sideImg;
    }

    public void setSideImg(String sideImg) {
        this.sideImg = sideImg;
    }

    public String getBackImg() {
        return backImg;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public String getAgeDays() {
        return ageDays;
    }

    public void setAgeDays(String ageDays) {
        this.ageDays = ageDays;
    }

    public String getYearMonthDay() {
        return yearMonthDay;
    }

    public void setYearMonthDay(String yearMonthDay) {
        this.yearMonthDay = yearMonthDay;
    }

    /**
     * Comparing the result with an int literal, such as getOrderStatus() == 1, unboxes it and
     * throws NullPointerException when the status was missing.
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }
}
