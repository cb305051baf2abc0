/*
 * Combines insurance and stock counts held as text with business and policy counts held as ints,
 * all through plain accessors with no logic.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

public class InsuranceInventoryInfo {

    /**
     * The String counts default to null, while the int counts below default to 0, so a missing
     * value looks different depending on the field.
     */
    private String insureCount;
    private String haveInventoryCount;
    private String noInventoryCount;
    /**
     * These four ints have the same names and types as the fields of MainInsureData, but nothing
     * here copies values between the two classes.
     */
    private int businessFamilyCount;
    private int businessCount;
    private int policyFamilyCount;
    private int policyCount;

    public String getInsureCount() {
        return insureCount;
    }

    public void setInsureCount(String insureCount) {
        this.insureCount = insureCount;
    }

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

    /**
     * Each family count is set apart from its total, so nothing checks that the two stay
     * consistent.
     */
    public int getPolicyFamilyCount() {
        return policyFamilyCount;
    }

    public void setPolicyFamilyCount(int policyFamilyCount) {
        this.policyFamilyCount = policyFamilyCount;
    }

    public int getPolicyCount() {
        return policyCount;
    }

    public void setPolicyCount(int policyCount) {
        this.policyCount = policyCount;
    }

    public int getBusinessFamilyCount() {
        return businessFamilyCount;
    }

    public void setBusinessFamilyCount(int businessFamilyCount) {
        this.businessFamilyCount = businessFamilyCount;
    }

    public int getBusinessCount() {
        return businessCount;
    }

    public void setBusinessCount(int businessCount) {
        this.businessCount = businessCount;
    }
}
