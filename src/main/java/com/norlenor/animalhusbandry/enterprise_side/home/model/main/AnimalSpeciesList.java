/*
 * One species row with its head count and a select flag that a list toggles through setSelect. The
 * name and count are fixed once the row is built.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

/**
 * 电子档案的牲畜品类及数量
 */
public class AnimalSpeciesList {
    private String id;
    private String typeConfName;
    private int count;
    private boolean select;

    /**
     * Leaves id unset, so a row built here returns null from getId.
     */
    public AnimalSpeciesList(String typeConfName, int count, boolean select) {
        this.typeConfName = typeConfName;
        this.count = count;
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public int getCount() {
        return count;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
