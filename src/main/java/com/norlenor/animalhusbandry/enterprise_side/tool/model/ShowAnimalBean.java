/*
 * Carries one livestock entry for display: a name, a type-info name, a count and a child flag.
 * Every field passes through its accessors unchanged.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 牲畜种类和数量
 */
public class ShowAnimalBean {

    private String name;
    private String typeInfoName;
    /**
     * The count is a String, not a number, so null or non-numeric text is accepted and any
     * arithmetic needs the caller to parse it first.
     */
    private String number;
    private boolean child;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeInfoName() {
        return typeInfoName;
    }

    public void setTypeInfoName(String typeInfoName) {
        this.typeInfoName = typeInfoName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isChild() {
        return child;
    }

    public void setChild(boolean child) {
        this.child = child;
    }
}
