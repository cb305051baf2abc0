/*
 * Serializable request body for editing a claim: the claim id, lists of survey-report and
 * disposal-video URLs, the replacement animal entries, and the ids of entries to remove. The
 * fields are independent, and the bean relates none of them to another; its methods only read or
 * replace one field each.
 */
package com.norlenor.animalhusbandry.bean.claim_settlement;

import java.io.Serializable;
import java.util.List;

/**
 * 修改赔偿
 */
public class ChangeSlaimBean implements Serializable {
    /**
     * 赔偿动物编号
     */
    private String animalClaimId;
    /**
     * 勘察报告
     */
    private List<String> surveyReportUrl;
    /**
     * 无害化视频
     */
    private List<String> harmlessUrl;
    /**
     * 对象集合
     */
    private List<ChangeAnimalBean> list;
    /**
     * 移除的赔偿动物编号
     */
    private List<Long> deleteIdList;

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

    public List<ChangeAnimalBean> getList() {
        return list;
    }

    public void setList(List<ChangeAnimalBean> list) {
        this.list = list;
    }

    public List<Long> getDeleteIdList() {
        return deleteIdList;
    }

    /**
     * The ids to remove are held as Long values, unlike the String animalClaimId, so callers
     * convert between the two forms themselves.
     */
    public void setDeleteIdList(List<Long> deleteIdList) {
        this.deleteIdList = deleteIdList;
    }
}
