/*
 * Read-only purchase row: tag numbers, breed, type, quality level, weight, purchaser and total
 * price.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

/**
 * A purchase record in the record list (weight in grams, price in cents).
 */
public class PurchaseRecordList {
    private String labelNumber;
    private String oldLabelNumber;
    private String breedName;
    private String typeName;
    private String qualityLevel;
    /**
     * Boxed, so a missing weight or price is null and must be checked before unboxing. For
     * display, 350000 g is 350000 / 1000 = 350 kg, and 1234500 cents is 1234500 / 100 = 12345.00.
     */
    private Integer weight;
    private String purchaser;
    private Integer purchaseTotalPrice;

    public String getLabelNumber() {
        return labelNumber;
    }

    public String getOldLabelNumber() {
        return oldLabelNumber;
    }

    public String getBreedName() {
        return breedName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getQualityLevel() {
        return qualityLevel;
    }

    public Integer getWeight() {
        return weight;
    }

    public String getPurchaser() {
        return purchaser;
    }

    public Integer getPurchaseTotalPrice() {
        return purchaseTotalPrice;
    }
}
