/*
 * Plain holder that pairs a type name with an int count; count is 0 and the name is null until the
 * setters run.
 */
package com.norlenor.animalhusbandry.slaughter_side.model;

public class SlaughterAnimalBreeds {
    private int count;
    private String typeConfName;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }
}
