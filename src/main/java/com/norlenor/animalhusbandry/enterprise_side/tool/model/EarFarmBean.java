/*
 * Adds per-item form state to EarBaseBean: several boolean mark and focus flags, an int position
 * and an int status, default age and weight texts, and three display strings. All of it is plain
 * storage, read and written through accessors, with no logic linking the fields.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

public class EarFarmBean extends EarBaseBean {

    private boolean isWeightMark;
    private boolean isAgeMark;
    private boolean ageHasFocus;
    private boolean weightHasFocus;
    /**
     * The only field here with a non-default initial value: a new instance starts with
     * singleRegistration true, while every other boolean in this class starts false.
     */
    private boolean singleRegistration = true;

    public int getPositionMark() {
        return positionMark;
    }

    public void setPositionMark(int positionMark) {
        this.positionMark = positionMark;
    }

    /**
     * Declared after its accessors, which Java allows; like statusTag it starts at 0, so an unset
     * value cannot be told apart from an explicit 0.
     */
    private int positionMark;

    public boolean isAgeHasFocus() {
        return ageHasFocus;
    }

    public void setAgeHasFocus(boolean ageHasFocus) {
        this.ageHasFocus = ageHasFocus;
    }
    public boolean isWeightHasFocus() {
        return weightHasFocus;
    }

    public void setWeightHasFocus(boolean weightHasFocus) {
        this.weightHasFocus = weightHasFocus;
    }

    public boolean isSingleRegistration() {
        return singleRegistration;
    }

    public void setSingleRegistration(boolean singleRegistration) {
        this.singleRegistration = singleRegistration;
    }

    public boolean isAgeMark() {
        return isAgeMark;
    }

    /**
     * The accessor names drop the is prefix of the field, so tools that follow bean conventions
     * see the properties ageMark and weightMark.
     */
    public void setAgeMark(boolean ageMark) {
        isAgeMark = ageMark;
    }

    public boolean isWeightMark() {
        return isWeightMark;
    }

    public void setWeightMark(boolean weightMark) {
        isWeightMark = weightMark;
    }

    private int statusTag;

    public int getStatusTag() {
        return statusTag;
    }

    public void setStatusTag(int statusTag) {
        this.statusTag = statusTag;
    }

    public String getDefaultAge() {
        return defaultAge;
    }

    public void setDefaultAge(String defaultAge) {
        this.defaultAge = defaultAge;
    }

    public String getDefaultWeight() {
        return defaultWeight;
    }

    public void setDefaultWeight(String defaultWeight) {
        this.defaultWeight = defaultWeight;
    }

    /**
     * Plain Strings with no parsing; whatever text is set comes back unchanged, including null.
     */
    private String defaultAge;
    private String defaultWeight;

    private String hintName;
    private String name;
    private String title;

    public String getHintName() {
        return hintName;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
