/*
 * Set-only body for editing one purchase record. Weight, age and price are ints, so any left unset
 * stay 0. A weight of 12.5 kg is set as 12500, and a price of 300.50 as 30050.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

/**
 * Body of the purchase record update (weight in grams, price in cents).
 */
public class UpdateRecordParam {
    private String id;
    private int weight;
    private int ageMonths;
    private String purchaser;
    private int purchaseTotalPrice;

    public void setId(String id) {
        this.id = id;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setAgeMonths(int ageMonths) {
        this.ageMonths = ageMonths;
    }

    public void setPurchaser(String purchaser) {
        this.purchaser = purchaser;
    }

    public void setPurchaseTotalPrice(int purchaseTotalPrice) {
        this.purchaseTotalPrice = purchaseTotalPrice;
    }
}
