/*
 * Holds the filter criteria for searching records: a seller, a start and end date kept as strings,
 * an identifier, breed and category IDs, a quality level, and minimum and maximum bounds for price
 * and weight. Every field is set and read through plain accessors with no validation. Nothing here
 * checks that a minimum stays at or below its maximum, that the dates parse, or that the end date
 * follows the start date.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model.report;

/**
 * 记录筛选信息
 */
public class RecordScreenInfo {
    /** 交售人 */
    private String purchaserSort;

    /** 开始时间 */
    private String startDate;

    /** 结束时间 */
    private String endDate;

    /** 标识号 */
    private String labelNumberSort;

    /** 品种ID */
    private String breedIdSort;

    /** 品类ID */
    private String typeIdSort;

    /** 等级 */
    private Integer qualityLevelSort;

    /** 收购价最小值 */
    private Integer purchasePriceMin;

    /** 收购价最大值 */
    private Integer purchasePriceMax;

    /** 收购重量最小值 */
    private Integer purchaseWeightMin;

    /** 收购重量最大值 */
    private Integer purchaseWeightMax;

    /**
     * Each String filter, the two dates included, stays null until its setter runs, and no date
     * format is imposed here.
     */
    public String getPurchaserSort() {
        return purchaserSort;
    }

    public void setPurchaserSort(String purchaserSort) {
        this.purchaserSort = purchaserSort;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getLabelNumberSort() {
        return labelNumberSort;
    }

    public void setLabelNumberSort(String labelNumberSort) {
        this.labelNumberSort = labelNumberSort;
    }

    public String getBreedIdSort() {
        return breedIdSort;
    }

    public void setBreedIdSort(String breedIdSort) {
        this.breedIdSort = breedIdSort;
    }

    public String getTypeIdSort() {
        return typeIdSort;
    }

    public void setTypeIdSort(String typeIdSort) {
        this.typeIdSort = typeIdSort;
    }

    /**
     * The level and the four bounds are Integer rather than int, so each can hold null and does so
     * until set, whereas an int field would read 0.
     */
    public Integer getQualityLevelSort() {
        return qualityLevelSort;
    }

    public void setQualityLevelSort(Integer qualityLevelSort) {
        this.qualityLevelSort = qualityLevelSort;
    }

    public Integer getPurchasePriceMin() {
        return purchasePriceMin;
    }

    public void setPurchasePriceMin(Integer purchasePriceMin) {
        this.purchasePriceMin = purchasePriceMin;
    }

    public Integer getPurchasePriceMax() {
        return purchasePriceMax;
    }

    public void setPurchasePriceMax(Integer purchasePriceMax) {
        this.purchasePriceMax = purchasePriceMax;
    }

    public Integer getPurchaseWeightMin() {
        return purchaseWeightMin;
    }

    public void setPurchaseWeightMin(Integer purchaseWeightMin) {
        this.purchaseWeightMin = purchaseWeightMin;
    }

    public Integer getPurchaseWeightMax() {
        return purchaseWeightMax;
    }

    public void setPurchaseWeightMax(Integer purchaseWeightMax) {
        this.purchaseWeightMax = purchaseWeightMax;
    }
}
