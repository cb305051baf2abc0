/*
 * Holds one record made of an ear tag number, a weight and a date, all kept as strings.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.weight;

/**
 * 手动称重登记
 */
public class WeightRegistration {

    private String labelNumber;
    /**
     * The weight is a String here, unlike the double in FeedFormulaList, so this class checks no
     * numeric form.
     */
    private String weight;
    private String date;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
