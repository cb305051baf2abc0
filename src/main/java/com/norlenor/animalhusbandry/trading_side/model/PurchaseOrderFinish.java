/*
 * Holds an id and five real* values (breed, type, amount, weight and pull-in weight), all as
 * strings with plain getters and setters and no validation.
 */
package com.norlenor.animalhusbandry.trading_side.model;

public class PurchaseOrderFinish {
    private String id;
    private String realBreed;
    private String realType;
    /**
     * The amount and both weights are strings, so units, decimals and empty input pass through
     * untouched. A caller that needs numbers must parse them and handle parse failures.
     */
    private String realAmount;
    private String realWeight;
    private String realPullInWeight;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealBreed() {
        return realBreed;
    }

    public void setRealBreed(String realBreed) {
        this.realBreed = realBreed;
    }

    public String getRealType() {
        return realType;
    }

    public void setRealType(String realType) {
        this.realType = realType;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getRealWeight() {
        return realWeight;
    }

    public void setRealWeight(String realWeight) {
        this.realWeight = realWeight;
    }

    public String getRealPullInWeight() {
        return realPullInWeight;
    }

    public void setRealPullInWeight(String realPullInWeight) {
        this.realPullInWeight = realPullInWeight;
    }
}
