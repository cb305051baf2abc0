/*
 * Pairs a type id with an int count in a mutable bean with no declared constructor, so both fields
 * start as null and 0 until set.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.loan;

public class ConfirmInsuredBean {

    private String typeInfoId;
    private int count;

    public String getTypeInfoId() {
        return typeInfoId;
    }

    public void setTypeInfoId(String typeInfoId) {
        this.typeInfoId = typeInfoId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
