/*
 * A plain mutable holder that pairs a column name with a label number and an image URL. It is
 * built empty and filled through setters, or filled all at once by the three-argument constructor,
 * and it carries no serialization annotations.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration;

public class ScaleAnimalTagList {
    private String columnName;
    private String labelNumber;
    private String imageUrl;

    public ScaleAnimalTagList() {
    }

    /**
     * Arguments go in column, label, image order, and all three are strings, so swapped arguments
     * still compile.
     */
    public ScaleAnimalTagList(String columnName, String labelNumber, String imageUrl) {
        this.columnName = columnName;
        this.labelNumber = labelNumber;
        this.imageUrl = imageUrl;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
