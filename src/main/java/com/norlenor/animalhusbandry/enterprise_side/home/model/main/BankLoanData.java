/*
 * Holds a loan amount, a family count, two stock counts and one more figure, all as strings,
 * exposed through plain accessors without validation or conversion.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

public class BankLoanData {

    /**
     * The loan amount stays as text; any formatting or arithmetic happens in callers, and an unset
     * value is null.
     */
    private String loanAmount;
    private String mTotalLowPressure;
    private String familyCount;
    private String haveInventoryCount;
    private String noInventoryCount;

    public String getHaveInventoryCount() {
        return haveInventoryCount;
    }

    public void setHaveInventoryCount(String haveInventoryCount) {
        this.haveInventoryCount = haveInventoryCount;
    }

    public String getNoInventoryCount() {
        return noInventoryCount;
    }

    public void setNoInventoryCount(String noInventoryCount) {
        this.noInventoryCount = noInventoryCount;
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

    /**
     * Accessor names keep the field's m prefix, so callers use getmTotalLowPressure and
     * setmTotalLowPressure.
     */
    public String getmTotalLowPressure() {
        return mTotalLowPressure;
    }

    public void setmTotalLowPressure(String mTotalLowPressure) {
        this.mTotalLowPressure = mTotalLowPressure;
    }
}
