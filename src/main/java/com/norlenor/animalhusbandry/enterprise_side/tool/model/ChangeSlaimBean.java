/*
 * Serializable holder for a claim id plus three string lists: survey report URLs, harmless URLs
 * and ids to delete.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.io.Serializable;
import java.util.List;

public class ChangeSlaimBean implements Serializable {

    private String animalClaimId;
    /**
     * List itself is not Serializable. Serializing this object only succeeds when each list
     * assigned is null or a serializable implementation such as ArrayList.
     */
    private List<String> surveyReportUrl;
    private List<String> harmlessUrl;
    private List<String> deleteIdList;

    public String getAnimalClaimId() {
        return animalClaimId;
    }

    public void setAnimalClaimId(String animalClaimId) {
        this.animalClaimId = animalClaimId;
    }

    public List<String> getSurveyReportUrl() {
        return surveyReportUrl;
    }

    public void setSurveyReportUrl(List<String> surveyReportUrl) {
        this.surveyReportUrl = surveyReportUrl;
    }

    public List<String> getHarmlessUrl() {
        return harmlessUrl;
    }

    public void setHarmlessUrl(List<String> harmlessUrl) {
        this.harmlessUrl = harmlessUrl;
    }

    public List<String> getDeleteIdList() {
        return deleteIdList;
    }

    public void setDeleteIdList(List<String> deleteIdList) {
        this.deleteIdList = deleteIdList;
    }
}
