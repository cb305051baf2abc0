/*
 * Bean for one row of a purchase report over a ten-day period, as its field notes describe:
 * purchaser, batch count, task price, accumulated purchase price and commission, and the period's
 * start and end dates, plus totals for count, weight and price. A second group of six String
 * fields prefixed detail has its own getters and setters and is set independently of the first
 * group. Nothing is computed or validated; values change only through setters.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

public class PurchaseReportList {

    //主键
    private Number id;

    //采购者
    private String purchaser;

    //批次数量
    private String count;

    //旬份总采购任务价格
    private Number purchaseprice;

    //当前旬份最新录入的累计采购数据总价
    private Number purchaseTotalPrice;

    //当前旬份最新录入的累计提成数据总价
    private Number commission;

    //旬份开始时间
    private String startDate;

    //旬份结束时间
    private String endDate;


    /**
     * Boxed, so an unset total count is null, not 0.
     */
    private Integer totalCount;

    /**
     * Number is abstract, so read it through intValue or doubleValue; intValue drops any
     * fractional part, turning 12.7 into 12.
     */
    private Number totalWeight;

    /**
     * Same as totalWeight: keep doubleValue for prices so that cents are not lost.
     */
    private Number totalPrice;

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Number getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(Number totalWeight) {
        this.totalWeight = totalWeight;
    }

    public Number getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Number totalPrice) {
        this.totalPrice = totalPrice;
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

    public String getPurchaser() {
        return purchaser;
    }

    public void setPurchaser(String purchaser) {
        this.purchaser = purchaser;
    }

    /**
     * The batch count is held as text, so parse it before doing arithmetic; non-numeric text
     * throws NumberFormatException from Integer.parseInt.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Task price for the period as a Number; it may be null when unset, so check before calling a
     * value method.
     */
    public Number getPurchaseprice() {
        return purchaseprice;
    }

    public void setPurchaseprice(Number purchaseprice) {
        this.purchaseprice = purchaseprice;
    }

    public Number getPurchaseTotalPrice() {
        return purchaseTotalPrice;
    }

    public void setPurchaseTotalPrice(Number purchaseTotalPrice) {
        this.purchaseTotalPrice = purchaseTotalPrice;
    }

    /**
     * Accumulated commission as a Number, with the same null and conversion rules as the other
     * Number fields.
     */
    public Number getCommission() {
        return commission;
    }

    public void setCommission(Number commission) {
        this.commission = commission;
    }

    /**
     * First of the detail fields; each one is a plain String with no link to the Number-typed
     * fields above.
     */
    private String detailPurchaser;

    public String getDetailPurchaser() {
        return detailPurchaser;
    }

    public void setDetailPurchaser(String detailPurchaser) {
        this.detailPurchaser = detailPurchaser;
    }

    private String detailNumber;

    public String getDetailNumber() {
        return detailNumber;
    }

    public void setDetailNumber(String detailNumber) {
        this.detailNumber = detailNumber;
    }

    /**
     * Price held as text, unlike purchaseTotalPrice; parse it before comparing or summing.
     */
    private String detailPrice;

    public String getDetailPrice() {
        return detailPrice;
    }

    public void setDetailPrice(String detailPrice) {
        this.detailPrice = detailPrice;
    }

    private String detailCommssion;

    public String getDetailCommssion() {
        return detailCommssion;
    }

    public void setDetailCommssion(String detailCommssion) {
        this.detailCommssion = detailCommssion;
    }

    private String detailStartDate;

    public String getDetailStartDate() {
        return detailStartDate;
    }

    public void setDetailStartDate(String detailStartDate) {
        this.detailStartDate = detailStartDate;
    }

    private String detailEndDate;

    public String getDetailEndDate() {
        return detailEndDate;
    }

    public void setDetailEndDate(String detailEndDate) {
        this.detailEndDate = detailEndDate;
    }
}
