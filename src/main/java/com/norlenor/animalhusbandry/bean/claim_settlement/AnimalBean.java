/*
 * Serializable holder for one animal under a column. It keeps four string fields from the server
 * plus a click flag that screens set and read, so lists of animals can travel between screens in a
 * Bundle or Intent.
 */
package com.norlenor.animalhusbandry.bean.claim_settlement;

import java.io.Serializable;

/**
 * 栏位下可投保的动物
 */
public class AnimalBean implements Serializable {

    private String id;
    private String markId;
    private String labelNumber;
    private String typeInfoName;
    /**
     * Defaults to false, so every animal starts unselected until setClick(true) is called; the
     * other fields do not affect it.
     */
    private boolean click;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getTypeInfoName() {
        return typeInfoName;
    }

    public void setTypeInfoName(String typeInfoName) {
        this.typeInfoName = typeInfoName;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
