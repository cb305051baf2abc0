/*
 * Bean for one purchase record's detail: current and former tag numbers, breed and type,
 * epidemic-prevention items, serum-test flag, quality level, weight, batch and unit placement, age
 * in months, purchaser, total price, creation time and a body image URL. Every field is private,
 * starts null, and is read and written only through its getter and setter, with no checks or
 * conversions.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

public class PurchaseRecordDetailInfo {

    //采购记录id
    private String id;

    //标签ID
    private String labelNumber;

    //原标签ID
    private String oldLabelNumber;

    //品种名称
    private String breedName;

    //品类名称
    private String typeName;

    //防疫项目ID集合逗号分隔
    private String treatmentIds;

    //防疫项目名称集合逗号分隔
    private String treatmentNames;

    //血清检测项目 0：无，1：有
    private Integer serumTestFlag;

    //采购质量级别
    private String qualityLevel;

    //采购重量（KG）
    private Integer weight;

    //采购批次ID
    private String houseId;

    //批次名称
    private String houseName;

    //单元ID
    private String columnId;

    //单元名称
    private String columnName;


    //月龄
    private Integer ageMonths;

    //采购者
    private String purchaser;

    //采购总价（元）
    private Integer purchaseTotalPrice;

    /**
     * Kept as a raw string; nothing here parses or formats it.
     */
    private String createTime;

    //体征图片url
    private String bodyImgUrl;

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

    public String getOldLabelNumber() {
        return oldLabelNumber;
    }

    public void setOldLabelNumber(String oldLabelNumber) {
        this.oldLabelNumber = oldLabelNumber;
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

    /**
     * Returns the comma-separated id string unsplit; split on commas to get single ids, and an
     * empty or null value means no ids.
     */
    public String getTreatmentIds() {
        return treatmentIds;
    }

    public void setTreatmentIds(String treatmentIds) {
        this.treatmentIds = treatmentIds;
    }

    /**
     * Also comma-separated and returned unsplit, in the same way as the ids string.
     */
    public String getTreatmentNames() {
        return treatmentNames;
    }

    public void setTreatmentNames(String treatmentNames) {
        this.treatmentNames = treatmentNames;
    }

    /**
     * Per the field note, 0 means no serum test and 1 means a test was done; null means it was
     * never set, so check for null before unboxing.
     */
    public Integer getSerumTestFlag() {
        return serumTestFlag;
    }

    public void setSerumTestFlag(Integer serumTestFlag) {
        this.serumTestFlag = serumTestFlag;
    }

    public String getQualityLevel() {
        return qualityLevel;
    }

    public void setQualityLevel(String qualityLevel) {
        this.qualityLevel = qualityLevel;
    }

    /**
     * Whole kilograms only, since the field is an Integer; a fractional weight cannot be stored
     * here.
     */
    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    /**
     * Batch id; houseName holds the matching display name and is set separately, so keep the two
     * in step.
     */
    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    /**
     * Unit id inside the batch; columnName is set separately in the same way.
     */
    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    /**
     * Boxed Integer, so an unknown age stays null rather than 0.
     */
    public Integer getAgeMonths() {
        return ageMonths;
    }

    public void setAgeMonths(Integer ageMonths) {
        this.ageMonths = ageMonths;
    }

    public String getPurchaser() {
        return purchaser;
    }

    public void setPurchaser(String purchaser) {
        this.purchaser = purchaser;
    }

    /**
     * Total price in whole yuan, as an Integer, so no fractional amount is kept.
     */
    public Integer getPurchaseTotalPrice() {
        return purchaseTotalPrice;
    }

    public void setPurchaseTotalPrice(Integer purchaseTotalPrice) {
        this.purchaseTotalPrice = purchaseTotalPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBodyImgUrl() {
        return bodyImgUrl;
    }

    public void setBodyImgUrl(String bodyImgUrl) {
        this.bodyImgUrl = bodyImgUrl;
    }
}
