/*
 * Holds one selectable option made of an id, name, value, type name, loan rate, repayment id and
 * repayment name, plus an onClick flag. Only typeName and onClick have setters.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.model;

/**
 * 选项（贷款期限、还款方式、婚姻、学历、用途等）
 */
public class TextSelectBean {
    private String id;
    private String name;
    private String value;
    private String typeName;
    private String loanRate;
    private String repaymentId;
    private String repaymentName;
    /**
     * The selection state is kept on the item itself and changed through setOnClick; it starts
     * false.
     */
    private boolean onClick;

    public TextSelectBean() {
    }

    /**
     * Fills only the repayment pair. id, name, value, typeName and loanRate stay null, and onClick
     * stays false.
     */
    public TextSelectBean(String repaymentId, String repaymentName) {
        this.repaymentId = repaymentId;
        this.repaymentName = repaymentName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getLoanRate() {
        return loanRate;
    }

    public String getRepaymentId() {
        return repaymentId;
    }

    public String getRepaymentName() {
        return repaymentName;
    }

    public boolean isOnClick() {
        return onClick;
    }

    public void setOnClick(boolean onClick) {
        this.onClick = onClick;
    }
}
