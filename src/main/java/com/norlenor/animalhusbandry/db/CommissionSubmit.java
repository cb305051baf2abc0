/*
 * Mutable holder for one commission submission: a breed id and a type id kept as strings, plus a
 * commission value for each of three quality levels, read and written through plain getters and
 * setters.
 */
package com.norlenor.animalhusbandry.db;

public class CommissionSubmit {
    private String breedIdInput;
    private String typeIdInput;
    /**
     * Boxed Integer rather than int, so a commission level that was never set reads back as null
     * instead of zero.
     */
    private Integer qualityLevel1Commission;
    private Integer qualityLevel2Commission;
    private Integer qualityLevel3Commission;

    public String getBreedIdInput() {
        return breedIdInput;
    }

    public void setBreedIdInput(String breedIdInput) {
        this.breedIdInput = breedIdInput;
    }

    public String getTypeIdInput() {
        return typeIdInput;
    }

    public void setTypeIdInput(String typeIdInput) {
        this.typeIdInput = typeIdInput;
    }

    public Integer getQualityLevel1Commission() {
        return qualityLevel1Commission;
    }

    public void setQualityLevel1Commission(Integer qualityLevel1Commission) {
        this.qualityLevel1Commission = qualityLevel1Commission;
    }

    public Integer getQualityLevel2Commission() {
        return qualityLevel2Commission;
    }

    public void setQualityLevel2Commission(Integer qualityLevel2Commission) {
        this.qualityLevel2Commission = qualityLevel2Commission;
    }

    public Integer getQualityLevel3Commission() {
        return qualityLevel3Commission;
    }

    public void setQualityLevel3Commission(Integer qualityLevel3Commission) {
        this.qualityLevel3Commission = qualityLevel3Commission;
    }
}
