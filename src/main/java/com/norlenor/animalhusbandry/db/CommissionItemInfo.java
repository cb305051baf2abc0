/*
 * A plain data holder for one breed and strain pairing, with three Double quality-level values and
 * a defaultData flag. No constructor is declared, so only the implicit no-argument one exists and
 * every field starts null.
 */
package com.norlenor.animalhusbandry.db;

public class CommissionItemInfo {

    /**
     * The ids are strings, each held alongside its display name.
     */
    private String breedId;
    private String breedName;
    private String typeConfId;
    private String typeConfName;
    /**
     * Quality levels are boxed Double, so an absent value stays null. Unboxing one into double while
     * null throws NullPointerException.
     */
    private Double qualityLevel1;
    private Double qualityLevel2;
    private Double qualityLevel3;
    /**
     * Boxed Boolean, so it has three states: true, false, and null when never set. Using
     * getDefaultData() directly as an if condition throws NullPointerException while it is null.
     */
    private Boolean defaultData;

    public String getBreedId() {
        return breedId;
    }

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public String getTypeConfId() {
        return typeConfId;
    }

    public void setTypeConfId(String typeConfId) {
        this.typeConfId = typeConfId;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }

    /**
     * Returns the boxed value as stored, null included.
     */
    public Double getQualityLevel1() {
        return qualityLevel1;
    }

    public void setQualityLevel1(Double qualityLevel1) {
        this.qualityLevel1 = qualityLevel1;
    }

    public Double getQualityLevel2() {
        return qualityLevel2;
    }

    public void setQualityLevel2(Double qualityLevel2) {
        this.qualityLevel2 = qualityLevel2;
    }

    public Double getQualityLevel3() {
        return qualityLevel3;
    }

    public void setQualityLevel3(Double qualityLevel3) {
        this.qualityLevel3 = qualityLevel3;
    }

    public Boolean getDefaultData() {
        return defaultData;
    }

    public void setDefaultData(Boolean defaultData) {
        this.defaultData = defaultData;
    }
}
