/*
 * Holds the full detail of one ear-tag registration: the tag numbers, when and where it was
 * registered, the animal type and breed, the review status with its message and remark, and the
 * death and certificate fields. Each accessor stores or returns one field with no checks, so
 * callers get back exactly what was set.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

public class RegistrationDetail {

    /**
     * id has no default and stays null until it is set.
     */
    private String id;
    /**
     * 耳标编号
     */
    private String labelNumber;
    /**
     * oldLabelNumber and originalNumber are separate strings beside labelNumber. Nothing here
     * links them or checks that they differ.
     */
    private String oldLabelNumber;

    /**
     * 登记时间
     */
    private String createTime;

    /**
     * 经营主体名称
     */
    private String farmName;
    private String originalNumber;
    /**
     * 栏舍
     */
    private String houseName;

    /**
     * 猪群类型
     */
    private String columnName;

    /**
     * typeConfName is held apart from columnName and breedName, and none of them is derived from
     * another here.
     */
    private String typeConfName;

    /**
     * 登记状态:   0 待审批, 1审核通过, 2审核不通过
     */
    private int approveStatus;

    /**
     * 登记品种
     */
    private String breedName;

    /**
     * approveStatusMsg is stored independently of approveStatus, so the text and the 0/1/2 code
     * can disagree unless the caller sets both.
     */
    private String approveStatusMsg;

    /**
     * deathTime is a raw String, and no date format is parsed.
     */
    private String deathTime;
    /**
     * deathImgs is stored as a single String, and this class does not split it into separate
     * images.
     */
    private String deathImgs;
    private String bodyUrl;
    private String preventionUrl;
    /**
     * deathCode is an int that defaults to 0, and this class gives no meaning to its values.
     * deathReason and deathRemark are separate free text.
     */
    private int deathCode;
    private String deathReason;
    private String deathRemark;
    /**
     * approveRemark is free text kept apart from approveStatusMsg.
     */
    private String approveRemark;
    //防疫耳标号
    private String preventionLabel;
    //检疫合格证
    private String electronicUrl;
    //无疫小区备案证明
    private String harmlessUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getOriginalNumber() {
        return originalNumber;
    }

    public void setOriginalNumber(String originalNumber) {
        this.originalNumber = originalNumber;
    }

    public String getOldLabelNumber() {
        return oldLabelNumber;
    }

    public void setOldLabelNumber(String oldLabelNumber) {
        this.oldLabelNumber = oldLabelNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    /**
     * approveStatus defaults to 0, which the field comment reads as pending. A detail whose status
     * was never set therefore looks pending.
     */
    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getApproveStatusMsg() {
        return approveStatusMsg;
    }

    public void setApproveStatusMsg(String approveStatusMsg) {
        this.approveStatusMsg = approveStatusMsg;
    }

    public String getDeathTime() {
        return deathTime;
    }

    public void setDeathTime(String deathTime) {
        this.deathTime = deathTime;
    }

    public String getDeathImgs() {
        return deathImgs;
    }

    public void setDeathImgs(String deathImgs) {
        this.deathImgs = deathImgs;
    }

    public String getBodyUrl() {
        return bodyUrl;
    }

    public void setBodyUrl(String bodyUrl) {
        this.bodyUrl = bodyUrl;
    }

    public String getPreventionUrl() {
        return preventionUrl;
    }

    public void setPreventionUrl(String preventionUrl) {
        this.preventionUrl = preventionUrl;
    }

    /**
     * Returns 0 when deathCode was never set, the same as an explicit 0.
     */
    public int getDeathCode() {
        return deathCode;
    }

    public void setDeathCode(int deathCode) {
        this.deathCode = deathCode;
    }

    public String getDeathReason() {
        return deathReason;
    }

    public void setDeathReason(String deathReason) {
        this.deathReason = deathReason;
    }

    public String getDeathRemark() {
        return deathRemark;
    }

    public void setDeathRemark(String deathRemark) {
        this.deathRemark = deathRemark;
    }

    public String getApproveRemark() {
        return approveRemark;
    }

    public void setApproveRemark(String approveRemark) {
        this.approveRemark = approveRemark;
    }

    /**
     * electronicUrl, harmlessUrl, bodyUrl and preventionUrl are plain Strings with no format
     * check.
     */
    public String getElectronicUrl() {
        return electronicUrl;
    }

    public void setElectronicUrl(String electronicUrl) {
        this.electronicUrl = electronicUrl;
    }

    public String getHarmlessUrl() {
        return harmlessUrl;
    }

    public void setHarmlessUrl(String harmlessUrl) {
        this.harmlessUrl = harmlessUrl;
    }

    public String getPreventionLabel() {
        return preventionLabel;
    }

    public void setPreventionLabel(String preventionLabel) {
        this.preventionLabel = preventionLabel;
    }
}
