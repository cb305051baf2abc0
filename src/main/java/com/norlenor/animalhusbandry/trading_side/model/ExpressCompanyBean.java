/*
 * Holds a single company name; it has only a getter, so no code here ever sets it.
 */
package com.norlenor.animalhusbandry.trading_side.model;

/**
 * An express company found by name.
 */
public class ExpressCompanyBean {
    private String companyName;

    public String getCompanyName() {
        return companyName;
    }
}
