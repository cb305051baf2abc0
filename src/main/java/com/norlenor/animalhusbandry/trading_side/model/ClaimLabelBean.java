/*
 * Describes one claim entry entirely in strings: buyer and farm identity, a mark and label number,
 * type and age, quantity, order, vehicle, photo links and product id. Numeric-looking values such
 * as age in days or quantity are carried as text, so any parsing is left to the caller. The
 * accessors only read or assign fields and make no checks.
 */
package com.norlenor.animalhusbandry.trading_side.model;

public class ClaimLabelBean {

    private String buyer;
    private String buyerId;
    private String farmId;
    private String farmName;
    private String markId;
    private String typeName;

    /**
     * Age and label number are strings, so an empty or non-numeric value passes through unchanged.
     */
    private String ageDays;
    private String labelNumber;
    private String compensateNum;//理赔数量

    private String orderNum;

    /**
     * The licence plate and the two URL fields are stored exactly as given. Nothing here checks
     * the form of the URLs.
     */
    private String licensePlate;
    private String quarantineProveUrl;
    private String applyPhotoUrl;
    private String productId;

    /**
     * The three photo fields start as empty strings, while every other field starts as null, so a
     * reader gets "" rather than null when no photo was set. Because they are package-private,
     * other code in this package can also read them without the getters.
     */
    String heightPhoto="";
    String earTagPhoto="";
    String epidemicPreventionPhoto="";

    public String getCompensateNum() {
        return compensateNum;
    }

    public void setCompensateNum(String compensateNum) {
        this.compensateNum = compensateNum;
    }

    public String getHeightPhoto() {
        return heightPhoto;
    }

    /**
     * Passing null here replaces the empty-string default, so a later getter call can return null.
     */
    public void setHeightPhoto(String heightPhoto) {
        this.heightPhoto = heightPhoto;
    }

    public String getEarTagPhoto() {
        return earTagPhoto;
    }

    public void setEarTagPhoto(String earTagPhoto) {
        this.earTagPhoto = earTagPhoto;
    }

    public String getEpidemicPreventionPhoto() {
        return epidemicPreventionPhoto;
    }

    public void setEpidemicPreventionPhoto(String epidemicPreventionPhoto) {
        this.epidemicPreventionPhoto = epidemicPreventionPhoto;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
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

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyer() {
        return buyer;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAgeDays() {
        return ageDays;
    }

    public void setAgeDays(String ageDays) {
        this.ageDays = ageDays;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getQuarantineProveUrl() {
        return quarantineProveUrl;
    }

    public void setQuarantineProveUrl(String quarantineProveUrl) {
        this.quarantineProveUrl = quarantineProveUrl;
    }

    public String getApplyPhotoUrl() {
        return applyPhotoUrl;
    }

    public void setApplyPhotoUrl(String applyPhotoUrl) {
        this.applyPhotoUrl = applyPhotoUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
