/*
 * One loan record: the farm name, the bank and card, the repayment type, several times kept as
 * strings, the audit status, and amounts and terms for what was applied for and granted. Times are
 * plain strings, so comparing them as dates needs parsing first.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 贷款记录
 */
public class LoanRecordList {

    private String id;
    private String farmName;
    private String applyTime;
    private String createTime;
    private String updateTime;
    private String markLoanTime;
    private String paymentTime;
    private String bankName;
    private String bankCardNumber;
    private String repaymentTypeName;
    private String remark;
    /**
     * No meaning for type is defined in this class; an unset value reads 0.
     */
    private int type;
    /**
     * The audit status codes are not listed here; an unset value reads 0, the same as a code 0.
     */
    private int auditStatus;//审核状态
    /**
     * Amounts are in units of ten thousand, so an applyAmount of 1.5 means 15,000. They are
     * doubles, so sums can carry tiny rounding errors and should be rounded before display.
     */
    private double applyAmount;//申请金额(万)
    private double loanAmount;//贷款金额(万)
    private double auditedAmount;//放款金额(万)
    /**
     * Counted in months, so a loanTerm of 24 means two years.
     */
    private int loanTerm;//贷款周期(月)
    /**
     * auditedTerm is an int with no unit stated here; it stays 0 until set.
     */
    private int auditedTerm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getMarkLoanTime() {
        return markLoanTime;
    }

    public void setMarkLoanTime(String markLoanTime) {
        this.markLoanTime = markLoanTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getRepaymentTypeName() {
        return repaymentTypeName;
    }

    public void setRepaymentTypeName(String repaymentTypeName) {
        this.repaymentTypeName = repaymentTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public double getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(double applyAmount) {
        this.applyAmount = applyAmount;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public double getAuditedAmount() {
        return auditedAmount;
    }

    public void setAuditedAmount(double auditedAmount) {
        this.auditedAmount = auditedAmount;
    }

    public int getLoanTerm() {
        return loanTerm;
    }

    public void setLoanTerm(int loanTerm) {
        this.loanTerm = loanTerm;
    }

    public int getAuditedTerm() {
        return auditedTerm;
    }

    public void setAuditedTerm(int auditedTerm) {
        this.auditedTerm = auditedTerm;
    }
}
