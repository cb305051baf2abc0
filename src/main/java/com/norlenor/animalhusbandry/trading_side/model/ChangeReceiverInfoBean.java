/*
 * Carries an order number and a receiver address id together as one value. The constructor sets
 * both at once, and the setters can later replace either one. Neither null nor empty input is
 * rejected.
 */
package com.norlenor.animalhusbandry.trading_side.model;

public class ChangeReceiverInfoBean {
    private String orderNum;
    private String receiverAddressId;

    public ChangeReceiverInfoBean(String orderNum, String receiverAddressId) {
        this.orderNum = orderNum;
        this.receiverAddressId = receiverAddressId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getReceiverAddressId() {
        return receiverAddressId;
    }

    public void setReceiverAddressId(String receiverAddressId) {
        this.receiverAddressId = receiverAddressId;
    }
}
