/*
 * Ear tag record: its own id, the farm it belongs to, and the tag's label number.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 耳标信息
 */
public class EarMsgBean {

    /**
     * The record's id, separate from labelNumber; pass the right one when looking a tag up.
     */
    private String id;
    private String farmId;
    private String labelNumber;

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

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }
}
