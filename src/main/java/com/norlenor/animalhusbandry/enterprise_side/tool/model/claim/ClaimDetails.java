/*
 * Mutable holder for the fields of a single claim record, read and written only through plain
 * getters and setters with no checks or conversion. Times stay as strings and are never parsed
 * here, the amount is a double, and the int fields default to 0 until set. Each label entry is
 * typed as SubmitClaimLabel, the same class carried by SubmitClaimInfo, so label data can move
 * between the two without casting.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.claim;

import java.util.List;

public class ClaimDetails {

    private String insuranceName;
    private String createTime;
    /**
     * Starts at 0 when no value is set, so 0 cannot be told apart from a missing value.
     */
    private int claimNum;
    private int type;
    /**
     * Kept as a double, so fractional amounts may carry binary rounding and should be formatted
     * before display.
     */
    private double claimAmount;
    private String typeInfoName;
    private String claimId;
    private String claimNo;
    private String claimTime;
    private String claimRemark;
    private String surveyReportUrl;
    private String harmlessUrl;
    /**
     * The setter stores the caller's list and the getter returns that same reference, so edits
     * through either side change this object.
     */
    private List<SubmitClaimLabel> labelList;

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

    public String getClaimNo() {
        return claimNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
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

    public List<SubmitClaimLabel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<SubmitClaimLabel> labelList) {
        this.labelList = labelList;
    }
}
