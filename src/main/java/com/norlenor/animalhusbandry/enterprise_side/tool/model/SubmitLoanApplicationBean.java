/*
 * Gathers the fields of a loan application into one object: the record and farm ids, the bank
 * card, the chosen bank product, the amount, rate, term, purpose and repayment type, and a list of
 * animal entries. Every field is written and read through plain setters and getters with no
 * checks, so a partly filled object is valid to build and the caller decides which fields must be
 * set before it is sent on.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoadAnimalTypeInfo;
import java.util.List;

/**
 * 提交贷款申请
 */
public class SubmitLoanApplicationBean {

    private String id;
    private String farmId;
    private String bankCardNumber;
    private String interestRate;
    /**
     * Amount, rate and term are all Strings, so their format and units are whatever the caller
     * supplies; nothing here parses or range-checks them.
     */
    private String loanAmount;
    private String loanBankProductId;
    private String loanTerm;
    private String loanUseFor;
    private String repaymentType;
    private List<LoadAnimalTypeInfo> breedList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanBankProductId() {
        return loanBankProductId;
    }

    public void setLoanBankProductId(String loanBankProductId) {
        this.loanBankProductId = loanBankProductId;
    }

    public String getLoanTerm() {
        return loanTerm;
    }

    public void setLoanTerm(String loanTerm) {
        this.loanTerm = loanTerm;
    }

    public String getLoanUseFor() {
        return loanUseFor;
    }

    public void setLoanUseFor(String loanUseFor) {
        this.loanUseFor = loanUseFor;
    }

    public String getRepaymentType() {
        return repaymentType;
    }

    public void setRepaymentType(String repaymentType) {
        this.repaymentType = repaymentType;
    }

    public List<LoadAnimalTypeInfo> getBreedList() {
        return breedList;
    }

    /**
     * Stores the given list reference, not a copy, so later changes to that list show through
     * getBreedList; a null list stays null.
     */
    public void setBreedList(List<LoadAnimalTypeInfo> breedList) {
        this.breedList = breedList;
    }
}
