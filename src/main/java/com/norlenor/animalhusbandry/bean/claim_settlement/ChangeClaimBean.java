/*
 * Serializable holder for a claim sent back for rework: a list of per-animal claim details, plus
 * the disposal-video and survey-report addresses, each kept as a single string. Its getters and
 * setters only read and write these fields.
 */
package com.norlenor.animalhusbandry.bean.claim_settlement;

import java.io.Serializable;
import java.util.List;

/**
 * 返修的理赔数据model
 */
public class ChangeClaimBean implements Serializable {

    /**
     * 赔偿的具体信息数据
     */
    private List<ClaimInformationBean> animalClaimDetails;

    /**
     * 无害化视频地址1，2，3
     */
    private String harmlessUrls;

    /**
     * 勘察报告
     */
    private String surveyReportUrls;

    public String getSurveyReportUrls() {
        return surveyReportUrls;
    }

    public void setSurveyReportUrls(String surveyReportUrls) {
        this.surveyReportUrls = surveyReportUrls;
    }

    public String getHarmlessUrls() {
        return harmlessUrls;
    }

    public void setHarmlessUrls(String harmlessUrls) {
        this.harmlessUrls = harmlessUrls;
    }

    public List<ClaimInformationBean> getAnimalClaimDetails() {
        return animalClaimDetails;
    }

    /**
     * Assignment stores the caller's list reference, so later changes to that list show through
     * this bean.
     */
    public void setAnimalClaimDetails(List<ClaimInformationBean> animalClaimDetails) {
        this.animalClaimDetails = animalClaimDetails;
    }
}
