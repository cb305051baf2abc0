/*
 * Describes one animal found in a column by its id, current label number, original number, type
 * name and breed name. It is a pure data holder: every field is a String set and read through its
 * accessor pair, and nothing here ties the label number to the original number or checks either
 * for null.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 栏里的牲畜
 */
public class TransferAnimalBean {

    private String id;
    private String labelNumber;
    private String originalNumber;
    private String typeConfName;
    private String breedName;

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

    public String getOriginalNumber() {
        return originalNumber;
    }

    public void setOriginalNumber(String originalNumber) {
        this.originalNumber = originalNumber;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }
}
