/*
 * Holds four int counts for policies and businesses, each with a matching family count, behind
 * plain accessors with no logic.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

public class MainInsureData {
    /**
     * All four are primitives, so an object never given a value reports 0 rather than null, and a
     * caller cannot tell an unset count from a real zero.
     */
    private int policyCount;

    private int policyFamilyCount;

    private int businessFamilyCount;

    private int businessCount;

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
