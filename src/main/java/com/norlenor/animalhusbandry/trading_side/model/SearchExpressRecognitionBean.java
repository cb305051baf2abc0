/*
 * Holds one company name with only a getter; no code here ever sets it.
 */
package com.norlenor.animalhusbandry.trading_side.model;

/**
 * The express company a tracking number belongs to.
 */
public class SearchExpressRecognitionBean {
    private String name;

    public String getName() {
        return name;
    }
}
