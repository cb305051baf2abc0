/*
 * Holds one loan application record as plain mutable state. Each private field has a matching
 * getter and setter that read or replace it directly, with no validation, conversion or defaulting
 * beyond Java's field defaults. Identity, applicant, lender, education, marital and insurance data
 * are Strings, while the amounts, term, rate, repayment and bank details are untyped Objects.
 * Progress is kept in int counters and a boolean flag. Because the class is Serializable, an
 * instance can be written whole, but only if every value stored in an Object field is itself
 * Serializable at runtime.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it, and streams written before the change then fail to deserialize.
 */
public class LoanInfoBean  implements Serializable {

    private String id;
    private String applayUserId;
    /**
     * A plain int, so an unset value reads as 0 rather than null; the class gives no meaning to
     * particular numbers.
     */
    private int companyType;
    private String lenderName;
    private String lenderIdcard;
    private String lenderImgUrl;
    private String lenderAddress;
    private String taxNumber;
    private String maritalStatus;
    private String eduStatus;
    /**
     * Typed Object, like the amount, term, rate, repayment, purpose, bank card and phone fields
     * below, so the value keeps whatever runtime type the setter received; callers must check or
     * cast it before using it as a number or string.
     */
    private Object loanBankProductId;
    private String insurance;
    private String insuranceCompany;
    /**
     * The requested amount is kept apart from auditedAmount; neither is compared to or derived
     * from the other here.
     */
    private Object loanAmount;
    private Object auditedAmount;
    private Object loanTerm;
    private Object interestRate;
    private Object repaymentType;
    private Object loanUseFor;
    private Object bankCardNumber;
    private Object bankReservedPhone;
    /**
     * Starts at 0 explicitly, the same value the int default would give; the setter accepts any
     * int, including negatives, without range checks.
     */
    private int currentOperateStep = 0;
    private int auditStatus;
    /**
     * Untyped like updateTime, while createTime is a String, so the three time fields do not share
     * one representation.
     */
    private Object paymentTime;
    private Object updateTime;
    private String createTime;
    /**
     * Exposed through isDeleteFlag rather than getDeleteFlag, following the JavaBeans boolean
     * convention; it defaults to false.
     */
    private boolean deleteFlag;
    private String farmLicenseImg;
    private String insuranceReceipt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplayUserId() {
        return applayUserId;
    }

    public void setApplayUserId(String applayUserId) {
        this.applayUserId = applayUserId;
    }

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public String getLenderName() {
        return lenderName;
    }

    public void setLenderName(String lenderName) {
        this.lenderName = lenderName;
    }

    public String getLenderIdcard() {
        return lenderIdcard;
    }

    public void setLenderIdcard(String lenderIdcard) {
        this.lenderIdcard = lenderIdcard;
    }

    public String getLenderImgUrl() {
        return lenderImgUrl;
    }

    public void setLenderImgUrl(String lenderImgUrl) {
        this.lenderImgUrl = lenderImgUrl;
    }

    public String getLenderAddress() {
        return lenderAddress;
    }

    public void setLenderAddress(String lenderAddress) {
        this.lenderAddress = lenderAddress;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getEduStatus() {
        return eduStatus;
    }

    public void setEduStatus(String eduStatus) {
        this.eduStatus = eduStatus;
    }

    public Object getLoanBankProductId() {
        return loanBankProductId;
    }

    public void setLoanBankProductId(Object loanBankProductId) {
        this.loanBankProductId = loanBankProductId;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    /**
     * Returns the stored reference itself, so a mutable object placed here can be changed by
     * whoever reads it.
     */
    public Object getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(Object loanAmount) {
        this.loanAmount = loanAmount;
    }

    public Object getAuditedAmount() {
        return auditedAmount;
    }

    public void setAuditedAmount(Object auditedAmount) {
        this.auditedAmount = auditedAmount;
    }

    public Object getLoanTerm() {
        return loanTerm;
    }

    public void setLoanTerm(Object loanTerm) {
        this.loanTerm = loanTerm;
    }

    public Object getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(Object interestRate) {
        this.interestRate = interestRate;
    }

    public Object getRepaymentType() {
        return repaymentType;
    }

    public void setRepaymentType(Object repaymentType) {
        this.repaymentType = repaymentType;
    }

    public Object getLoanUseFor() {
        return loanUseFor;
    }

    public void setLoanUseFor(Object loanUseFor) {
        this.loanUseFor = loanUseFor;
    }

    public Object getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(Object bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public Object getBankReservedPhone() {
        return bankReservedPhone;
    }

    public void setBankReservedPhone(Object bankReservedPhone) {
        this.bankReservedPhone = bankReservedPhone;
    }

    public int getCurrentOperateStep() {
        return currentOperateStep;
    }

    public void setCurrentOperateStep(int currentOperateStep) {
        this.currentOperateStep = currentOperateStep;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Object getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Object paymentTime) {
        this.paymentTime = paymentTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getFarmLicenseImg() {
        return farmLicenseImg;
    }

    public void setFarmLicenseImg(String farmLicenseImg) {
        this.farmLicenseImg = farmLicenseImg;
    }

    public String getInsuranceReceipt() {
        return insuranceReceipt;
    }

    /**
     * Replaces the value unconditionally; passing null clears it, and nothing here checks the
     * string's content.
     */
    public void setInsuranceReceipt(String insuranceReceipt) {
        this.insuranceReceipt = insuranceReceipt;
    }
}
