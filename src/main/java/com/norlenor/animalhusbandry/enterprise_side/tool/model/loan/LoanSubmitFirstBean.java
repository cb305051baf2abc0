/*
 * Wraps one loan application record together with a farm name. The nested LoanBean holds the
 * applicant's details, the loan terms, audit fields and timestamps. Both classes implement
 * Serializable, so the outer object and the LoanBean it references go through Java serialization
 * together. Every LoanBean field is a plain value with a getter and setter and no validation.
 * Amounts, rates, terms and times are carried as Strings.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.loan;

import java.io.Serializable;

/**
 * Neither class declares serialVersionUID, so the JVM derives one from the class structure.
 * Adding, removing or retyping a field changes that id, and bytes serialized before the change
 * then fail to deserialize.
 */
public class LoanSubmitFirstBean implements Serializable {
    /**
     * Serializing this object also serializes the referenced LoanBean, which is why LoanBean
     * implements Serializable too. A null reference is written and read back as null.
     */
    private LoanBean loanApplyRecord;
    private String farmName;

    public LoanBean getLoanApplyRecord() {
        return loanApplyRecord;
    }

    public void setLoanApplyRecord(LoanBean loanApplyRecord) {
        this.loanApplyRecord = loanApplyRecord;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    /**
     * Static, so it holds no hidden reference to an enclosing LoanSubmitFirstBean and can be
     * created and serialized on its own.
     */
    public static class LoanBean implements Serializable {
        private String applayUserId;
        private String farmId;
        private String lenderName;
        private String lenderIdcard;
        private String contactPhone;
        /**
         * The only field with an initializer. A new LoanBean returns a non-null image URL until
         * setLenderImgUrl stores something else, while every other String field starts null.
         */
        private String lenderImgUrl = "";
        private String lenderAddress;
        /**
         * maritalStatus and eduStatus are int codes that default to 0; no mapping from code to
         * meaning lives in this class.
         */
        private int maritalStatus;
        private int eduStatus;
        private String loanBankProductId;
        private String insuranceCompany;
        /**
         * loanAmount, auditedAmount, loanTerm and interestRate are Strings, so no arithmetic or
         * format check happens here. Callers that compute with them must parse them and handle
         * non-numeric or null text.
         */
        private String loanAmount;
        private String auditedAmount;
        private String loanTerm;
        private String interestRate;
        private String repaymentType;
        private String loanUseFor;
        private String bankCardNumber;
        private String currentOperateStep;
        /**
         * currentOperateStep and auditStatus are Strings as well, so any check on them is a string
         * comparison, not a numeric one.
         */
        private String auditStatus;
        private String paymentTime;
        private String updateTime;
        private String createTime;
        /**
         * Defaults to false. As a boolean property, its getter is named isDeleteFlag() rather than
         * getDeleteFlag().
         */
        private boolean deleteFlag;
        private String farmLicenseImg;
        private String insuranceReceipt;
        private String auditUserId;
        private String auditTime;
        private String applyTime;
        private String remark;
        /**
         * Nothing in this class checks id for null or uniqueness.
         */
        private String id;

        public String getApplayUserId() {
            return applayUserId;
        }

        public void setApplayUserId(String applayUserId) {
            this.applayUserId = applayUserId;
        }

        public String getFarmId() {
            return farmId;
        }

        public void setFarmId(String farmId) {
            this.farmId = farmId;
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

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getLenderImgUrl() {
            return lenderImgUrl;
        }

        /**
         * Accepts null, which replaces the non-null default set at the field.
         */
        public void setLenderImgUrl(String lenderImgUrl) {
            this.lenderImgUrl = lenderImgUrl;
        }

        public String getLenderAddress() {
            return lenderAddress;
        }

        public void setLenderAddress(String lenderAddress) {
            this.lenderAddress = lenderAddress;
        }

        public int getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(int maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public int getEduStatus() {
            return eduStatus;
        }

        public void setEduStatus(int eduStatus) {
            this.eduStatus = eduStatus;
        }

        public String getLoanBankProductId() {
            return loanBankProductId;
        }

        public void setLoanBankProductId(String loanBankProductId) {
            this.loanBankProductId = loanBankProductId;
        }

        public String getInsuranceCompany() {
            return insuranceCompany;
        }

        public void setInsuranceCompany(String insuranceCompany) {
            this.insuranceCompany = insuranceCompany;
        }

        public String getLoanAmount() {
            return loanAmount;
        }

        public void setLoanAmount(String loanAmount) {
            this.loanAmount = loanAmount;
        }

        public String getAuditedAmount() {
            return auditedAmount;
        }

        public void setAuditedAmount(String auditedAmount) {
            this.auditedAmount = auditedAmount;
        }

        public String getLoanTerm() {
            return loanTerm;
        }

        public void setLoanTerm(String loanTerm) {
            this.loanTerm = loanTerm;
        }

        public String getInterestRate() {
            return interestRate;
        }

        public void setInterestRate(String interestRate) {
            this.interestRate = interestRate;
        }

        public String getRepaymentType() {
            return repaymentType;
        }

        public void setRepaymentType(String repaymentType) {
            this.repaymentType = repaymentType;
        }

        public String getLoanUseFor() {
            return loanUseFor;
        }

        public void setLoanUseFor(String loanUseFor) {
            this.loanUseFor = loanUseFor;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public String getCurrentOperateStep() {
            return currentOperateStep;
        }

        public void setCurrentOperateStep(String currentOperateStep) {
            this.currentOperateStep = currentOperateStep;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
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

        public void setInsuranceReceipt(String insuranceReceipt) {
            this.insuranceReceipt = insuranceReceipt;
        }

        public String getAuditUserId() {
            return auditUserId;
        }

        public void setAuditUserId(String auditUserId) {
            this.auditUserId = auditUserId;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
