/*
 * Holds one available livestock entry: a type id and count set through the constructor, plus input
 * text and a configuration id and name filled in later by setters.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance;

/**
 * 可用畜种
 */
public class TypesInsuranceAvailableBean {

    /**
     * Sets only count and typeInfoId. inputNumber, typeConfName and typeConfId stay null until
     * their setters run.
     */
    public TypesInsuranceAvailableBean(int count, String typeInfoId) {
        this.count = count;
        this.typeInfoId = typeInfoId;
    }


    private String inputNumber;
    private String typeConfName;
    private String typeConfId;
    private String typeInfoId;


    private int count;


    public String getTypeInfoId() {
        return typeInfoId;
    }

    public void setTypeInfoId(String typeInfoId) {
        this.typeInfoId = typeInfoId;
    }

    public String getInputNumber() {
        return inputNumber;
    }

    public void setInputNumber(String inputNumber) {
        this.inputNumber = inputNumber;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }

    public String getTypeConfId() {
        return typeConfId;
    }

    public void setTypeConfId(String typeConfId) {
        this.typeConfId = typeConfId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
