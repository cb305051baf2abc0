/*
 * Plain data holder for one weight row: a tag number, current and previous weight, previous date,
 * total and average gain, and a status for the average gain, every value kept as a String.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.weight;

public class WeightInfoList {

    private String labelNumber;
    /**
     * Weights are Strings, so any arithmetic on them needs the caller to parse them first.
     */
    private String weight;
    private String lastWeight;
    /**
     * Held as text, so this class enforces no date format.
     */
    private String lastDate;
    private String allIncrWeight;
    private String avgIncrWeight;
    /**
     * Free text; nothing here limits which status values may appear.
     */
    private String avgIncrWeightStatus;

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getLastWeight() {
        return lastWeight;
    }

    public void setLastWeight(String lastWeight) {
        this.lastWeight = lastWeight;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getAllIncrWeight() {
        return allIncrWeight;
    }

    public void setAllIncrWeight(String allIncrWeight) {
        this.allIncrWeight = allIncrWeight;
    }

    public String getAvgIncrWeight() {
        return avgIncrWeight;
    }

    public void setAvgIncrWeight(String avgIncrWeight) {
        this.avgIncrWeight = avgIncrWeight;
    }

    public String getAvgIncrWeightStatus() {
        return avgIncrWeightStatus;
    }

    public void setAvgIncrWeightStatus(String avgIncrWeightStatus) {
        this.avgIncrWeightStatus = avgIncrWeightStatus;
    }
}
