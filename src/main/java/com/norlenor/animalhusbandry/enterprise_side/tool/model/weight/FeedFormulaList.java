/*
 * Holds a name, a date kept as a string and a numeric weight, with plain getters and setters.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.weight;

/**
 * 配方里的饲料 / 称重记录
 */
public class FeedFormulaList {

    private String name;
    private String date;
    /**
     * double, so an unset weight reads as 0.0 and fractional values such as 12.5 are kept.
     */
    private double weight;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
