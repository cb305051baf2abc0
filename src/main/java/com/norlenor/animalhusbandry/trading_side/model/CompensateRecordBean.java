/*
 * Read-only holder for one compensation record of an order. Every field has only a getter, so no
 * code here writes them, and any field left unset stays null or 0. The amount and both times are
 * kept as text, not as numbers or dates, so arithmetic or date handling on them needs parsing
 * first.
 */
package com.norlenor.animalhusbandry.trading_side.model;

/**
 * A compensation (claim) record of an order.
 */
public class CompensateRecordBean {
    private String productName;
    private int auditStatus;
    private String applicationTime;
    private String compensateNum;
    private String typeName;
    private int num;
    private String compensateAmount;
    private String auditTime;
    private String remark;

    public String getProductName() {
        return productName;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getApplicationTime() {
        return applicationTime;
    }

    public String getCompensateNum() {
        return compensateNum;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getNum() {
        return num;
    }

    public String getCompensateAmount() {
        return compensateAmount;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getRemark() {
        return remark;
    }
}
