/*
 * Describes one animal's move from an old house and column to a new one, keyed by label number and
 * mark id. It implements Serializable so instances can go through Java serialization, for example
 * as an Intent extra.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.transfer;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field changes it, and data serialized under the old shape will then fail to load.
 */
public class AnimalTransferList implements Serializable {
    private String labelNumber;
    private String markId;
    private String oldHouse;
    private String newHouse;
    /**
     * Only the new house and column carry display names; the old ones are held as bare values.
     */
    private String newHouseName;
    private String oldColumn;
    private String newColumn;
    private String newColumnName;

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getNewHouse() {
        return newHouse;
    }

    public void setNewHouse(String newHouse) {
        this.newHouse = newHouse;
    }

    public String getNewHouseName() {
        return newHouseName;
    }

    public void setNewHouseName(String newHouseName) {
        this.newHouseName = newHouseName;
    }

    public String getNewColumn() {
        return newColumn;
    }

    public void setNewColumn(String newColumn) {
        this.newColumn = newColumn;
    }

    public String getNewColumnName() {
        return newColumnName;
    }

    public void setNewColumnName(String newColumnName) {
        this.newColumnName = newColumnName;
    }

    public String getOldColumn() {
        return oldColumn;
    }

    public void setOldColumn(String oldColumn) {
        this.oldColumn = oldColumn;
    }

    public String getOldHouse() {
        return oldHouse;
    }

    public void setOldHouse(String oldHouse) {
        this.oldHouse = oldHouse;
    }
}
