/*
 * Packs a pay type, a pay source and an order id. Callers either pass all three to the second
 * constructor, or build an empty instance and fill it through the setters. No value is checked.
 */
package com.norlenor.animalhusbandry.trading_side.model;

public class CreateOrder {

    public CreateOrder( ) {

    }
    public CreateOrder(String payType, String paySrc, String orderId) {
        this.payType = payType;
        this.paySrc = paySrc;
        this.orderId = orderId;
    }

    private String payType;
    private String paySrc;
    private String orderId;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPaySrc() {
        return paySrc;
    }

    public void setPaySrc(String paySrc) {
        this.paySrc = paySrc;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
