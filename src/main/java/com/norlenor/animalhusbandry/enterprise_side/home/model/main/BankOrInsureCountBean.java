/*
 * Groups four text counts, for businesses, families, policies and a loan amount, behind plain
 * accessors; no field is computed from another, and each stays null until its setter runs.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

public class BankOrInsureCountBean {
    private String businessCount;
    private String familyCount;
    private String loanAmount;
    private String policyCount;

    /**
     * Like the other fields, the policy count is returned exactly as stored, with no default put
     * in place of null.
     */
    public String getPolicyCount() {
        return policyCount;
    }

    public void setPolicyCount(String policyCount) {
        this.policyCount = policyCount;
    }

    public String getBusinessCount() {
        return businessCount;
    }

    public void setBusinessCount(String businessCount) {
        this.businessCount = businessCount;
    }

    public String getFamilyCount() {
        return familyCount;
    }

    public void setFamilyCount(String familyCount) {
        this.familyCount = familyCount;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }
}
