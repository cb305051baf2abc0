/*
 * Holds the result of auditing a loan: the loan id, a type code, the approved amount and term, a
 * payment time and a list of per-breed entries. The two-argument constructor fills only id and
 * type.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.loan;

import java.util.List;

/**
 * 贷款审核
 */
public class LoanAuditBean {

    private String id;
    private int type;
    /**
     * Amount and term are ints here, unlike the String amount and term in the loan application
     * bean.
     */
    private int auditedAmount;
    private int auditedTerm;
    private String paymentTime;
    private List<SubmitLoanTypeBean> breedList;

    public LoanAuditBean() {
    }

    /**
     * Leaves auditedAmount and auditedTerm at 0 and paymentTime and breedList null; those are
     * filled through the setters when needed.
     */
    public LoanAuditBean(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAuditedAmount() {
        return auditedAmount;
    }

    public void setAuditedAmount(int auditedAmount) {
        this.auditedAmount = auditedAmount;
    }

    public int getAuditedTerm() {
        return auditedTerm;
    }

    public void setAuditedTerm(int auditedTerm) {
        this.auditedTerm = auditedTerm;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public List<SubmitLoanTypeBean> getBreedList() {
        return breedList;
    }

    public void setBreedList(List<SubmitLoanTypeBean> breedList) {
        this.breedList = breedList;
    }
}
