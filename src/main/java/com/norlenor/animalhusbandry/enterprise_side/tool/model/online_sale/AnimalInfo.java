/*
 * Holds one animal's sale details: identifiers, age in days as an int, weight and meat rate as
 * doubles, three image strings and a forecast price kept as text. ReleaseForSaleData carries a
 * list of these in labelList, together with a farm id and a promotional video. There is no logic
 * here, and every accessor reads or writes its field directly.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale;

public class AnimalInfo {
    /**
     * typeConfName, name and breedName start as "", so their getters return an empty string rather
     * than null until set. The other object fields start as null and the numeric fields start as
     * 0.
     */
    private String typeConfName = "";
    private String labelNumber; //动物标签code
    private String originalNumber;//存栏编号
    private String oldlabelNumber;//旧标签code
    /**
     * ageDays is an int here, while SaleAnimalData and WaitingForSaleList keep it as a String.
     * Moving a value between them therefore needs parsing, and an empty string such as "" cannot
     * be parsed as an int.
     */
    private int ageDays;//日龄
    private double weight;//重量
    private double aiMeatRate;//肉率
    private String frontImg;//正面图
    private String sideImg;
    private String backImg;
    private String name = "";//品种
    /**
     * forecastPrice is a String here, while WaitingForSaleList holds forecastPrice as a Double, so
     * copying from one to the other needs an explicit conversion and a null check.
     */
    private String forecastPrice;//预估单价
    private String breedName = "";//品类
    /**
     * markId and farmId have the same names and String types as the matching fields in
     * SaleAnimalData and WaitingForSaleList.
     */
    private String markId;
    private String farmId;


    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getOriginalNumber() {
        return originalNumber;
    }

    public void setOriginalNumber(String originalNumber) {
        this.originalNumber = originalNumber;
    }

    public String getOldlabelNumber() {
        return oldlabelNumber;
    }

    public void setOldlabelNumber(String oldlabelNumber) {
        this.oldlabelNumber = oldlabelNumber;
    }

    public int getAgeDays() {
        return ageDays;
    }

    public void setAgeDays(int ageDays) {
        this.ageDays = ageDays;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getAiMeatRate() {
        return aiMeatRate;
    }

    public void setAiMeatRate(double aiMeatRate) {
        this.aiMeatRate = aiMeatRate;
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

    public String getForecastPrice() {
        return forecastPrice;
    }

    public void setForecastPrice(String forecastPrice) {
        this.forecastPrice = forecastPrice;
    }

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
