/*
 * One meat-yield analysis result for a tagged animal: front, side and back photos, the weight and
 * net weight, the creation time, and the AI-estimated meat rate beside the measured one.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 出肉率分析结果
 */
public class MeatYieldAnalysisResultList {

    private String id;
    private String labelNumber;
    /**
     * The three photos are string references, one per viewing angle.
     */
    private String frontImg;
    private String sideImg;
    private String backImg;
    /**
     * Weights are strings, so arithmetic on them needs parsing first; no unit is stated here.
     */
    private String weight;
    private String netWeight;
    private String createTime;
    /**
     * Both rates are doubles on the same scale and can be compared directly. With aiMeatRate 0.52
     * and actualMeatRate 0.55, the estimate is 0.03 low. Each rate reads 0 until set.
     */
    private double aiMeatRate;//AI出肉率
    private double actualMeatRate;//实际出肉率

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(String netWeight) {
        this.netWeight = netWeight;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getAiMeatRate() {
        return aiMeatRate;
    }

    public void setAiMeatRate(double aiMeatRate) {
        this.aiMeatRate = aiMeatRate;
    }

    public double getActualMeatRate() {
        return actualMeatRate;
    }

    public void setActualMeatRate(double actualMeatRate) {
        this.actualMeatRate = actualMeatRate;
    }
}
