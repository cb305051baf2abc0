/*
 * Holds the values a temporary save needs: an insuranceBusinessId, a markIds string, an
 * animalInsuredId and a saveType, all stored and returned exactly as given.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.io.Serializable;

public class TemporarilySaveBean implements Serializable {
    /**
     * insuranceBusinessId : 3
     * markIds : 308,309
     */

    private String insuranceBusinessId;
    /**
     * One string rather than a list, with several ids packed into it comma-separated as in the
     * sample above. Splitting or joining the ids is left to callers.
     */
    private String markIds;
    private String animalInsuredId;
    private String saveType;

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
