/*
 * Holds a breed id, its display name and a count as a mutable bean. The only constructor takes all
 * three values, so every instance starts with each field given by the caller.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.loan;

/**
 * 贷款品种和数量
 */
public class SubmitLoanTypeBean {

    private String breedId;
    private String name;
    private int num;

    public SubmitLoanTypeBean(String breedId, String name, int num) {
        this.breedId = breedId;
        this.name = name;
        this.num = num;
    }

    public String getBreedId() {
        return breedId;
    }

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    /**
     * num is a primitive int, so it can never be null, and nothing here stops a negative count.
     */
    public void setNum(int num) {
        this.num = num;
    }
}
