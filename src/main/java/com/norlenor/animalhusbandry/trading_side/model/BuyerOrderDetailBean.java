/*
 * Read-only holder for one buyer purchase order; it has only getters, so its values are filled in
 * from outside. It covers breed, type and count, the two weight fields, period, contact and
 * remark, whether there is a contract and its URL, and the order, back and cancel times. String
 * fields are null when unset, purchaseCount reads 0 and isContract reads false.
 */
package com.norlenor.animalhusbandry.trading_side.model;

/**
 * A buyer's purchase requirement with its contract and timeline.
 */
public class BuyerOrderDetailBean {
    private String id;
    private String orderNo;
    private String purchaseBreed;
    private String purchaseType;
    /**
     * A primitive count, so an absent value reads as 0 rather than null.
     */
    private int purchaseCount;
    private String weight;
    private String pullInWeight;
    private String period;
    private String linkman;
    private String tel;
    private String otherRemark;
    private boolean isContract;
    /**
     * contractUrl is kept apart from isContract; nothing in this class keeps the two consistent.
     */
    private String contractUrl;
    private String orderTime;
    private String backTime;
    private String cancelTime;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPurchaseBreed() {
        return purchaseBreed;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public String getWeight() {
        return weight;
    }

    public String getPullInWeight() {
        return pullInWeight;
    }

    public String getPeriod() {
        return period;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getTel() {
        return tel;
    }

    public String getOtherRemark() {
        return otherRemark;
    }

    public boolean getIsContract() {
        return isContract;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getBackTime() {
        return backTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }
}
