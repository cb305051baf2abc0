/*
 * Holds one milk yield record as plain data: where the animal is kept (farm, house and column
 * names), which animal it is (label number, breed and type names), when it was recorded, and how
 * much was produced. Every field is set and read only through its getter and setter pair, with no
 * validation or derived values, so whatever the caller supplies, including null text, comes back
 * unchanged.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 产奶记录
 */
public class MilkYieldList {

    private String farmName;
    private String houseName;
    private String columnName;
    private String labelNumber;
    private String breedName;
    private String typeConfName;
    private String createTime;
    /**
     * Kept as a double in grams, so 1500.0 means 1.5 kg; the setter applies no range check, so
     * zero or negative values are stored as given.
     */
    private double weight;//克

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
