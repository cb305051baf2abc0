/*
 * A Serializable pair of a mark number and a mark id, set together at construction.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.io.Serializable;

public class HistoryRecordBean implements Serializable {

    /**
     * These empty-string initializers run first and are then overwritten by the constructor, so
     * the fields hold whatever was passed, null included.
     */
    private String markNumber = "";
    private String markId = "";

    public HistoryRecordBean(String markNumber, String markId) {
        this.markNumber = markNumber;
        this.markId = markId;
    }

    public String getMarkNumber() {
        return markNumber;
    }

    public void setMarkNumber(String markNumber) {
        this.markNumber = markNumber;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }
}
