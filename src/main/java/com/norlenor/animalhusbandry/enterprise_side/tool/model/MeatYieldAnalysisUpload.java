/*
 * Holds one record's label, weight, three image values and an aiMeatRate as mutable fields.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * The String fields start as empty strings rather than null, so a fresh instance returns "" from
 * each String getter; weight is text too, not a number.
 */
public class MeatYieldAnalysisUpload {

    /**
     * 耳标
     */
    private String labelNumber = "";

    /**
     * 屠宰重量
     */
    private String weight = "";

    /**
     * 正面图
     */
    private String frontImg = "";

    /**
     * 侧面图
     */
    private String sideImg = "";

    /**
     * 反面图
     */
    private String backImg = "";

    /**
     * A double that defaults to 0.0; nothing here computes it from the weight or the images.
     */
    private double aiMeatRate;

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

    public String getFrontImg() {
        return frontImg;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public String getSideImg() {
        return sideImg;
    }

    public void setSideImg(String sideImg) {
        this.sideImg = sideImg;
    }

    public String getBackImg() {
        return backImg;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public double getAiMeatRate() {
        return aiMeatRate;
    }

    public void setAiMeatRate(double aiMeatRate) {
        this.aiMeatRate = aiMeatRate;
    }

    @Override
    public String toString() {
        // Prints only labelNumber and weight, so label A1 with weight 300 gives
        // MeatYieldAnalysisUpload{labelNumber='A1', weight='300'}; the images and aiMeatRate are
        // left out.
        return "MeatYieldAnalysisUpload{" +
                "labelNumber='" + labelNumber + '\'' +
                ", weight='" + weight + '\'' +
                '}';
    }
}
