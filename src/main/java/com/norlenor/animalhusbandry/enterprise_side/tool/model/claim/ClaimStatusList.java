/*
 * Mutable claim record with almost the same fields as ClaimDetails, read and written only through
 * getters and setters with no logic. It has no claim number field. Its label data is held as a
 * plain Object instead of a typed list, so any value can be stored and the caller must check and
 * cast what it gets back.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.claim;

public class ClaimStatusList {

    private String insuranceName;
    private String createTime;
    /**
     * Defaults to 0 when unset, like type below.
     */
    private int claimNum;
    private int type;
    private double claimAmount;
    private String typeInfoName;
    private String claimId;
    private String claimTime;
    private String claimRemark;
    private String surveyReportUrl;
    private String harmlessUrl;
    /**
     * Declared as Object, so no element type is enforced; a caller expecting a list of
     * SubmitClaimLabel has to test with instanceof before casting.
     */
    private Object labelList;

    public String getInsuranceName() {
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getClaimNum() {
        return claimNum;
    }

    public void setClaimNum(int claimNum) {
        this.claimNum = claimNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getClaimAmount() {
        return claimAmount;
    }

    public void setClaimAmount(double claimAmount) {
        this.claimAmount = claimAmount;
    }

    public String getTypeInfoName() {
        return typeInfoName;
    }

    public void setTypeInfoName(String typeInfoName) {
        this.typeInfoName = typeInfoName;
    }

    public String getClaimId() {
        return claimId;
    }

    public void setClaimId(String claimId) {
        this.claimId = claimId;
    }

    public String getClaimTime() {
        return claimTime;
    }

    public void setClaimTime(String claimTime) {
        this.claimTime = claimTime;
    }

    public String getClaimRemark() {
        return claimRemark;
    }

    public void setClaimRemark(String claimRemark) {
        this.claimRemark = claimRemark;
    }

    public String getSurveyReportUrl() {
        return surveyReportUrl;
    }

    public void setSurveyReportUrl(String surveyReportUrl) {
        this.surveyReportUrl = surveyReportUrl;
    }

    public String getHarmlessUrl() {
        return harmlessUrl;
    }

    public void setHarmlessUrl(String harmlessUrl) {
        this.harmlessUrl = harmlessUrl;
    }

    /**
     * Returns the stored reference unchanged, with no copy or cast.
     */
    public Object getLabelList() {
        return labelList;
    }

    public void setLabelList(Object labelList) {
        this.labelList = labelList;
    }
}
