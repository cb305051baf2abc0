/*
 * Carries the ids and flag sent when a claim is temporarily saved, as four String fields with
 * plain accessors.
 */
package com.norlenor.animalhusbandry.bean.claim_settlement;

import java.io.Serializable;

/**
 * 理赔暂存的bean
 *
 */

public class TemporarilySaveBean implements Serializable {

    private String insuranceBusinessId;//保险详情的Id
    /**
     * Several subject ids share one string, and whoever sets it decides how they are joined.
     */
    private String markIds;//出险主体的id
    /**
     * Held as a String, while SingleInsuranceBean keeps animalInsuredId as a long, so values must
     * be converted between the two.
     */
    private String animalInsuredId;//牲畜的id
    /**
     * Free text. No allowed values are checked here.
     */
    private String saveType;//暂存表示

    public String getInsuranceBusinessId() {
        return insuranceBusinessId;
    }

    public void setInsuranceBusinessId(String insuranceBusinessId) {
        this.insuranceBusinessId = insuranceBusinessId;
    }

    public String getMarkIds() {
        return markIds;
    }

    public void setMarkIds(String markIds) {
        this.markIds = markIds;
    }

    public String getAnimalInsuredId() {
        return animalInsuredId;
    }

    public void setAnimalInsuredId(String animalInsuredId) {
        this.animalInsuredId = animalInsuredId;
    }

    public String getSaveType() {
        return saveType;
    }

    public void setSaveType(String saveType) {
        this.saveType = saveType;
    }
}
