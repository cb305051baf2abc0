/*
 * Plain data carrier with fourteen fields for one purchase record: board code, mark id, type and
 * breed ids, age in months, purchaser, unit and total price, treatments, a serum test flag, house,
 * column and a quality level. It has no logic, and every value passes through its setter and
 * getter unchanged.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

public class BuyerInfoSubmitData {

    private String  boardCode;
    private String  markId;
    private String  typeConfId;
    private String  breedId;
    /**
     * Numbers are boxed Integer rather than int. A field that is never set therefore stays null
     * instead of 0 and can be told apart from a real zero.
     */
    private Integer ageMonths;
    private String  purchaser;
    /**
     * Unit price and total price are stored independently. Nothing here multiplies one or checks
     * one against the other.
     */
    private Integer purchasePrice;
    private Integer purchaseTotalPrice;
    /**
     * Treatment ids and treatment names are each kept in a single string, not a list. This class
     * neither splits nor joins them.
     */
    private String  treatmentIds;
    private String  treatmentNames;
    private Integer serumTestFlag;
    private String  houseId;
    /**
     * The house is given by id but the column by name, the same split as in the batch move data.
     */
    private String  columnName;
    private Integer qualityLevel;

    public String getBoardCode() {
        return boardCode;
    }

    public void setBoardCode(String boardCode) {
        this.boardCode = boardCode;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getTypeConfId() {
        return typeConfId;
    }

    public void setTypeConfId(String typeConfId) {
        this.typeConfId = typeConfId;
    }

    public String getBreedId() {
        return breedId;
    }

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }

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

    public Integer getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(Integer purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public Integer getPurchaseTotalPrice() {
        return purchaseTotalPrice;
    }

    public void setPurchaseTotalPrice(Integer purchaseTotalPrice) {
        this.purchaseTotalPrice = purchaseTotalPrice;
    }

    public String getTreatmentIds() {
        return treatmentIds;
    }

    public void setTreatmentIds(String treatmentIds) {
        this.treatmentIds = treatmentIds;
    }

    public String getTreatmentNames() {
        return treatmentNames;
    }

    public void setTreatmentNames(String treatmentNames) {
        this.treatmentNames = treatmentNames;
    }

    public Integer getSerumTestFlag() {
        return serumTestFlag;
    }

    public void setSerumTestFlag(Integer serumTestFlag) {
        this.serumTestFlag = serumTestFlag;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public Integer getQualityLevel() {
        return qualityLevel;
    }

    public void setQualityLevel(Integer qualityLevel) {
        this.qualityLevel = qualityLevel;
    }
}
