/*
 * Holds one registration record: registration id, tag numbers, time, farm, house, column, type and
 * breed names, and the review status code with its message. It carries fewer fields than
 * RegistrationDetail, with no death or certificate data. Its accessors store and return fields
 * unchanged.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

public class RegistrationRecordList {

    /**
     * 登记id
     */
    private String id;
    /**
     * 耳标编号
     */
    private String labelNumber;
    /**
     * originalNumber and oldLabelNumber sit alongside labelNumber as separate strings, and nothing
     * here relates them.
     */
    private String originalNumber;
    private String oldLabelNumber;

    /**
     * 登记时间
     */
    private String createTime;

    /**
     * 经营主体名称
     */
    private String farmName;

    /**
     * 栏舍
     */
    private String houseName;

    /**
     * 猪群类型
     */
    private String columnName;

    /**
     * typeConfName is stored apart from columnName and breedName.
     */
    private String typeConfName;

    /**
     * 登记品种
     */
    private String breedName;

    /**
     * 登记状态:   0 待审批, 1审核通过, 2审核不通过
     */
    private int approveStatus;
    /**
     * approveStatusMsg is set separately from approveStatus, so the text is not derived from the
     * code here.
     */
    private String approveStatusMsg;
    /**
     * preventionLabel is a plain String with no default.
     */
    private String preventionLabel;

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

    public String getOldLabelNumber() {
        return oldLabelNumber;
    }

    public void setOldLabelNumber(String oldLabelNumber) {
        this.oldLabelNumber = oldLabelNumber;
    }

    public String getOriginalNumber() {
        return originalNumber;
    }

    public void setOriginalNumber(String originalNumber) {
        this.originalNumber = originalNumber;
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

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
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

    /**
     * approveStatus defaults to 0, the pending code in its comment, when the value was never set.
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

    public String getPreventionLabel() {
        return preventionLabel;
    }

    public void setPreventionLabel(String preventionLabel) {
        this.preventionLabel = preventionLabel;
    }
}
