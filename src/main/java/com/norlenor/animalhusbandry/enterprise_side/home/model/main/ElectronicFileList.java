/*
 * Describes one entry of a file list: the ids of its farm, column, house and type configuration,
 * the matching display names, three label-number fields, a picture string and an int value, all
 * set and read through plain accessors with no logic. Ids and names are separate fields, so
 * nothing keeps a name in step with its id; whoever fills the object must set both.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

public class ElectronicFileList {

    /**
     * Every field except lightUp is a String and stays null until set.
     */
    private String id;
    private String farmId;
    private String columnId;
    private String houseId;
    private String typeConfId;
    private String farmName;
    private String typeConfName;
    private String breedName;
    private String columnName;
    private String houseName;
    /**
     * The three number fields sit side by side; none is derived from another, so a caller may fill
     * any subset of them.
     */
    private String labelNumber;
    private String originalNumber;
    private String oldLabelNumber;
    /**
     * The picture is held as a plain string; its form is whatever the caller stores.
     */
    private String picture;
    /**
     * An int, so a record where it was never set reads as 0 rather than null.
     */
    private int lightUp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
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

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getOldLabelNumber() {
        return oldLabelNumber;
    }

    public void setOldLabelNumber(String oldLabelNumber) {
        this.oldLabelNumber = oldLabelNumber;
    }

    public String getOriginalNumber() {
        return originalNumber;
    }

    public void setOriginalNumber(String originalNumber) {
        this.originalNumber = originalNumber;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getLightUp() {
        return lightUp;
    }

    public void setLightUp(int lightUp) {
        this.lightUp = lightUp;
    }
}
