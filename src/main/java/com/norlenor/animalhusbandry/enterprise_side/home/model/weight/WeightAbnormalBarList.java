/*
 * Plain data holder for one entry of a bar list: a time label string, two double values and a
 * negative-value flag for each of them, with no logic beyond getters and setters.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.weight;

public class WeightAbnormalBarList {
    /**
     * Label for the entry; null until a constructor or setmTimeIndex sets it.
     */
    private String mTimeIndex;
    private double mAnimalWeight;
    private double mColumnWeight;
    private boolean isAnimalNegativeValue;
    private boolean isColumnNegativeValue;

    public WeightAbnormalBarList(){

    }

    /**
     * Leaves both negative-value flags at their default false, so callers that need them set must
     * use the five-argument constructor or the setters.
     */
    public WeightAbnormalBarList(String mTimeIndex, double mAnimalWeight,  double mColumnWeight) {
        this.mTimeIndex = mTimeIndex;
        this.mAnimalWeight = mAnimalWeight;
        this.mColumnWeight = mColumnWeight;
    }

    /**
     * Each flag is stored beside its value and is not derived from it: passing -2.5 with false
     * keeps the flag false.
     */
    public WeightAbnormalBarList(String mTimeIndex, double mAnimalWeight, boolean isAnimalNegativeValue, double mColumnWeight, boolean isColumnNegativeValue) {
        this.mTimeIndex = mTimeIndex;
        this.mAnimalWeight = mAnimalWeight;
        this.isAnimalNegativeValue = isAnimalNegativeValue;
        this.mColumnWeight = mColumnWeight;
        this.isColumnNegativeValue = isColumnNegativeValue;
    }

    public String getmTimeIndex() {
        return mTimeIndex;
    }

    public void setmTimeIndex(String mTimeIndex) {
        this.mTimeIndex = mTimeIndex;
    }

    public double getmAnimalWeight() {
        return mAnimalWeight;
    }

    public void setmAnimalWeight(double mAnimalWeight) {
        this.mAnimalWeight = mAnimalWeight;
    }

    public double getmColumnWeight() {
        return mColumnWeight;
    }

    public void setmColumnWeight(double mColumnWeight) {
        this.mColumnWeight = mColumnWeight;
    }

    public boolean isAnimalNegativeValue() {
        return isAnimalNegativeValue;
    }

    public void setAnimalNegativeValue(boolean animalNegativeValue) {
        isAnimalNegativeValue = animalNegativeValue;
    }

    public boolean isColumnNegativeValue() {
        return isColumnNegativeValue;
    }

    public void setColumnNegativeValue(boolean columnNegativeValue) {
        isColumnNegativeValue = columnNegativeValue;
    }
}
