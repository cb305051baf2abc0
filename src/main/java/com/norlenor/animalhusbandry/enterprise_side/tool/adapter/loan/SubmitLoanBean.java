/*
 * Holds the fields of a loan submission as plain properties: the farm and bank ids, the amount,
 * the lender's name and contact phone, and a list of SubmitLoanTypeBean entries. No getter or
 * setter validates or converts anything.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan;

import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.SubmitLoanTypeBean;

import java.util.List;

public class SubmitLoanBean {

    private String farmId;
    private String bankId;
    /**
     * The amount is kept as a String, so any number format or range check has to happen outside
     * this class.
     */
    private String loanAmount ;
    private String lenderName;
    private String contactPhone;
    /**
     * The setter stores the given list itself and the getter returns that same list; the field
     * stays null until it is set.
     */
    private List<SubmitLoanTypeBean> breedList;

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLenderName() {
        return lenderName;
    }

    public void setLenderName(String lenderName) {
        this.lenderName = lenderName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public List<SubmitLoanTypeBean> getBreedList() {
        return breedList;
    }

    public void setBreedList(List<SubmitLoanTypeBean> breedList) {
        this.breedList = breedList;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }
}
