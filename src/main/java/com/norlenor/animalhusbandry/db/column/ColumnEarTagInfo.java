/*
 * Holds one ear tag record as plain nullable fields, with no validation or derived values. It is
 * filled either by the full constructor or by the no-arg constructor followed by setters.
 * ColumnMsgModel.getColumnEarTagList loads lists of these through the ear tag DAO using the
 * model's own id, and its field comment ties them together by keyId.
 */
package com.norlenor.animalhusbandry.db.column;

/**
 * 掌上养殖 用于保存生产线用户挂的塑料板下的耳标
 */
public class ColumnEarTagInfo {
    /**
     * 数据库主键自增
     */
    private Long id;
    //生产线实体记录表ID
    private Long keyId;
    /**
     * 耳标编号
     */
    private String markId;
    /**
     * 识别编号
     */
    private String labelNumber;
    /**
     * 表身号（机械签号）
     */
    private String oldLabelNumber;
    /**
     * 探测器原始读出数据
     */
    private String originalNumber;
    /**
     * 品种
     */
    private String breedName;
    /**
     * 类型
     */
    private String typeName;
    /**
     *时间
     */
    private String yearMonthDay;
    /**
     * 图片地址
     */
    private String pictureUrl;
    
    /**
     * Copies each argument into its field exactly as given, with no checks, so any of them,
     * including id, may be null.
     */
    public ColumnEarTagInfo(Long id, Long keyId, String markId,
            String labelNumber, String oldLabelNumber, String originalNumber,
            String breedName, String typeName, String yearMonthDay,
            String pictureUrl) {
        this.id = id;
        // This value links the tag to its parent; ColumnMsgModel's relation comment says the tags
        // are associated by keyId.
        this.keyId = keyId;
        this.markId = markId;
        this.labelNumber = labelNumber;
        this.oldLabelNumber = oldLabelNumber;
        this.originalNumber = originalNumber;
        this.breedName = breedName;
        this.typeName = typeName;
        // The date is kept as a free-form string, and nothing in this class checks its format.
        this.yearMonthDay = yearMonthDay;
        this.pictureUrl = pictureUrl;
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public ColumnEarTagInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getKeyId() {
        return this.keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    public String getMarkId() {
        return this.markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getLabelNumber() {
        return this.labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getOldLabelNumber() {
        return this.oldLabelNumber;
    }

    public void setOldLabelNumber(String oldLabelNumber) {
        this.oldLabelNumber = oldLabelNumber;
    }

    public String getOriginalNumber() {
        return this.originalNumber;
    }

    public void setOriginalNumber(String originalNumber) {
        this.originalNumber = originalNumber;
    }

    public String getBreedName() {
        return this.breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getYearMonthDay() {
        return this.yearMonthDay;
    }

    public void setYearMonthDay(String yearMonthDay) {
        this.yearMonthDay = yearMonthDay;
    }

    public String getPictureUrl() {
        return this.pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
