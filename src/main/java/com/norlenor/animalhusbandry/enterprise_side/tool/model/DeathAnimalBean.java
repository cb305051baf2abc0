/*
 * Describes one dead-pig record as a plain mutable bean. It carries where the animal was kept, its
 * ear-tag numbers, the death details, handling and approval state, and references to supporting
 * photos. Each field sits behind a getter and setter that store and return it unchanged, with no
 * validation or derived values. Flags and times are all strings; only the estimated weight, the
 * age in days and the review flag use primitive types. With no declared constructor, instances
 * start empty and are filled through setters.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 死亡生猪记录
 */
public class DeathAnimalBean {


    /**
     * The ids here link the record to farm, house and pen, while the matching name fields further
     * down hold display text set separately; nothing keeps an id and its name in step.
     */
    private String id;   //主键id
    private String farmId;  //饲养场id
    private String houseId;  //猪舍id
    private String columnId;   //栏id
    private String groupCode; //猪群标识
    private String typeConfId;  //品种id
    private String breedName; //品种名称
    private String markId;   //标记编号
    /**
     * labelNumber, oldLabelNumber, originalNumber and preventionLabel are four independent
     * strings; the class never copies one into another.
     */
    private String labelNumber; //防疫耳标标签
    private String oldLabelNumber; //旧耳标号
    private String originalNumber; //佩戴原有号码
    /**
     * Coded as text, so compare with "1" or "2" using equals; an unset record holds null, which
     * matches neither value.
     */
    private String deathFlag;//是否死亡（1-死亡      2-未死亡）
    private String deathReason; // 死亡原因
    private String deathRemark;  //死亡备注
    private String deathTime;  //死亡时间
    private String deathType;  //死亡类型
    /**
     * Same text-code pattern as deathFlag: null means the flag was never filled, not "0".
     */
    private String dealFlag;  //处理状态   （0-未处理  1-已处理）
    private String dealTime;  //处理时间
    private String createTime;  //记录时间
    private String dealUser;  // 处理人
    private String deleteFlag;  //删除状态
    /**
     * Only the number is stored, and no band letter is computed in this class. For example, 80
     * lies above 75 and at most 100, the third band. A weight of 10 or less, including the default
     * 0.0 of an unset record, falls in none of the listed bands.
     */
    private float estimatedWeight;  //预计体重(大于10<=50,Q;大于50<=75,Z;大于75<=100,B;大于100,D;)
    /**
     * Three text states; a null value from an unfilled record is distinct from "0".
     */
    private String approveStatus;  //审批状态（0:未审批，1：通过，2：拒绝）
    /**
     * A single string; this class does no splitting or parsing of it, and the same holds for
     * photoList.
     */
    private String deathImgs;   //死亡图片
    private String approveRemark;  //审批备注
    private String approveTime;  //审批时间
    private String farmName;  //饲养场名称
    private String houseName;  //猪舍名称
    private String columnName;  //栏名称
    private String typeConfName;  //猪的类型
    /**
     * Primitive int, so an unset age reads as 0 rather than null.
     */
    private int ageDay;  //年龄天数

    /**
     * Each photo field holds one string and is not checked for presence; needReview is stored
     * separately and is not derived from whether these are filled.
     */
    private String pigFullBodyPicture;//猪的全身照
    private String electronicEarTagPhoto;//电子耳标照片
    private String preventionEarTagPhoto;//防疫耳标照片
    private String harmlessPhoto;//猪的耳尖照片
    private String photoList;//巡栏图片
    /**
     * Defaults to false when the source never sets it.
     */
    private boolean needReview;//是否需要补充佐证材料
    private String preventionLabel;//防疫耳标标号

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

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getTypeConfId() {
        return typeConfId;
    }

    public void setTypeConfId(String typeConfId) {
        this.typeConfId = typeConfId;
    }

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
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

    public String getDeathFlag() {
        return deathFlag;
    }

    public void setDeathFlag(String deathFlag) {
        this.deathFlag = deathFlag;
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

    public String getDeathTime() {
        return deathTime;
    }

    public void setDeathTime(String deathTime) {
        this.deathTime = deathTime;
    }

    public String getDeathType() {
        return deathType;
    }

    public void setDeathType(String deathType) {
        this.deathType = deathType;
    }

    public String getDealFlag() {
        return dealFlag;
    }

    public void setDealFlag(String dealFlag) {
        this.dealFlag = dealFlag;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDealUser() {
        return dealUser;
    }

    public void setDealUser(String dealUser) {
        this.dealUser = dealUser;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    /**
     * Returns the float as stored; callers wanting a band must apply the ranges listed on the
     * field themselves.
     */
    public float getEstimatedWeight() {
        return estimatedWeight;
    }

    public void setEstimatedWeight(float estimatedWeight) {
        this.estimatedWeight = estimatedWeight;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getDeathImgs() {
        return deathImgs;
    }

    public void setDeathImgs(String deathImgs) {
        this.deathImgs = deathImgs;
    }

    public String getApproveRemark() {
        return approveRemark;
    }

    public void setApproveRemark(String approveRemark) {
        this.approveRemark = approveRemark;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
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

    public int getAgeDay() {
        return ageDay;
    }

    public void setAgeDay(int ageDay) {
        this.ageDay = ageDay;
    }

    public String getPigFullBodyPicture() {
        return pigFullBodyPicture;
    }

    public void setPigFullBodyPicture(String pigFullBodyPicture) {
        this.pigFullBodyPicture = pigFullBodyPicture;
    }

    public String getElectronicEarTagPhoto() {
        return electronicEarTagPhoto;
    }

    public void setElectronicEarTagPhoto(String electronicEarTagPhoto) {
        this.electronicEarTagPhoto = electronicEarTagPhoto;
    }

    public String getPreventionEarTagPhoto() {
        return preventionEarTagPhoto;
    }

    public void setPreventionEarTagPhoto(String preventionEarTagPhoto) {
        this.preventionEarTagPhoto = preventionEarTagPhoto;
    }

    public String getHarmlessPhoto() {
        return harmlessPhoto;
    }

    public void setHarmlessPhoto(String harmlessPhoto) {
        this.harmlessPhoto = harmlessPhoto;
    }

    public String getPhotoList() {
        return photoList;
    }

    public void setPhotoList(String photoList) {
        this.photoList = photoList;
    }

    /**
     * Named isNeedReview rather than getNeedReview, the getter form bean-style tools expect for a
     * primitive boolean.
     */
    public boolean isNeedReview() {
        return needReview;
    }

    public void setNeedReview(boolean needReview) {
        this.needReview = needReview;
    }

    public String getPreventionLabel() {
        return preventionLabel;
    }

    /**
     * Independent of labelNumber; setting one leaves the other unchanged.
     */
    public void setPreventionLabel(String preventionLabel) {
        this.preventionLabel = preventionLabel;
    }
}
