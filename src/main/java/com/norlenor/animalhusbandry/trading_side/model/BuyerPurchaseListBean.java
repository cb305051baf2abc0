/*
 * Read-only row for a buyer purchase order in the list; it has only getters, so values come in
 * from outside. It holds company, breed, type and count, a status code, a contract flag, and the
 * create, finish, back and cancel times. When unset, the primitive count and status read as 0 and
 * the contract flag as false.
 */
package com.norlenor.animalhusbandry.trading_side.model;

/**
 * A buyer's purchase requirement in the order list.
 */
public class BuyerPurchaseListBean {
    private String id;
    private String companyName;
    private String purchaseBreed;
    private String purchaseType;
    private int purchaseCount;
    /**
     * A plain int code; its values are not defined in this class.
     */
    private int orderStatus;
    private boolean isContract;
    private String createTime;
    private String finishTime;
    private String backTime;
    private String cancelTime;

    public String getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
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

    public int getOrderStatus() {
        return orderStatus;
    }

    public boolean getIsContract() {
        return isContract;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getBackTime() {
        return backTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }
}
