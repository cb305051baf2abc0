/*
 * A plain data holder for one ear-tag item. It holds the tag numbers, age, weight, strain, color
 * and image, an upload progress and status, a tagged flag with reason fields, and buyer, price and
 * money text. Values are only stored and returned; nothing here validates or converts them.
 * Several text fields start as empty strings, and color is read from a string resource each time
 * an object is created.
 */
package com.norlenor.animalhusbandry.db;

import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;

public class AnimalItemInfo {

    //主键
    private Long id;

    //动物类型
    private String animalType;

    //用户账号
    private String userMobile;

    //养殖场ID
    private String farmId;

    //栏舍名称
    private String columnName;

    //栏舍ID
    private int columnId;

    //标签号
    private String labelNumber = "";

    //旧标签号
    private String oldLabelNumber = "";

    //原始号码
    private String originalNumber = "";

    //年龄-岁
    private String yearDays = "";

    //年龄-月
    private String monthDays = "";

    //体重 kg
    private String weight = "";

    //品系类型
    private String typeConfName = "";
    //品系类型id
    private String typeConfId = "";

    //颜色
    private String color = StringUtils.getString(R.string.the_yellow);

    //网络图片
    private String imageUrl;

    //进度
    private int progress;

    //上传状态
    private int uploadStatus;

    /**==========================耳标其它扩展属性================*/
    //是否打耳标：true - 是 false - 未打
    private boolean isEarTagNormal;

    //未打耳标的原因Code
    private String errMsg;

    //未打耳标的原因Text
    private String expandInfo;


    //==========寄养========
    private String buyer;
    /**
     * Price and money are plain strings that start null, so any arithmetic on them needs parsing
     * outside this class.
     */
    private String price;
    private String money;


    /**
     * Runs every field initializer, so labelNumber and the other defaulted text fields read as
     * empty strings and color holds the resource text. The remaining object fields, such as id,
     * imageUrl, errMsg, buyer, price and money, stay null.
     */
    public AnimalItemInfo() {
    }

    /**
     * Assigns all twenty-four fields in declaration order. Field initializers run first, so the
     * color string resource is still read even though the color argument then replaces it; passing
     * null for any text field stores null.
     */
    public AnimalItemInfo(Long id, String animalType, String userMobile, String farmId, String columnName, int columnId, String labelNumber, String oldLabelNumber, String originalNumber, String yearDays, String monthDays, String weight, String typeConfName, String typeConfId, String color, String imageUrl, int progress, int uploadStatus, boolean isEarTagNormal, String errMsg, String expandInfo, String buyer, String price, String money) {
        this.id = id;
        this.animalType = animalType;
        this.userMobile = userMobile;
        this.farmId = farmId;
        this.columnName = columnName;
        this.columnId = columnId;
        this.labelNumber = labelNumber;
        this.oldLabelNumber = oldLabelNumber;
        this.originalNumber = originalNumber;
        this.yearDays = yearDays;
        this.monthDays = monthDays;
        this.weight = weight;
        this.typeConfName = typeConfName;
        this.typeConfId = typeConfId;
        this.color = color;
        this.imageUrl = imageUrl;
        this.progress = progress;
        this.uploadStatus = uploadStatus;
        this.isEarTagNormal = isEarTagNormal;
        this.errMsg = errMsg;
        this.expandInfo = expandInfo;
        this.buyer = buyer;
        this.price = price;
        this.money = money;
    }

    /**
     * Sets only animalType and userMobile; the numeric fields stay 0, isEarTagNormal stays false,
     * and the other fields keep their initial values.
     */
    public AnimalItemInfo(String animalType, String userMobile) {
        this.animalType = animalType;
        this.userMobile = userMobile;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAnimalType() {
        return animalType;
    }

    public void setAnimalType(String animalType) {
        this.animalType = animalType;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    /**
     * Primitive int, so a new item reports 0 until a pen id is set.
     */
    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    /**
     * Starts as an empty string, so this returns "" on a new item until a value is set.
     */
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

    public String getYearDays() {
        return yearDays;
    }

    public void setYearDays(String yearDays) {
        this.yearDays = yearDays;
    }

    public String getMonthDays() {
        return monthDays;
    }

    public void setMonthDays(String monthDays) {
        this.monthDays = monthDays;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }

    public String getTypeConfId() {
        return typeConfId;
    }

    public void setTypeConfId(String typeConfId) {
        this.typeConfId = typeConfId;
    }

    /**
     * Returns the resource text set at construction unless setColor or the full constructor
     * replaced it.
     */
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Any int is stored as given; the class places no range on it.
     */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * A new object reports 0 until this is set.
     */
    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    /**
     * Returns false until the setter or the full constructor passes true.
     */
    public boolean getIsEarTagNormal() {
        return isEarTagNormal;
    }

    public void setIsEarTagNormal(boolean earTagNormal) {
        isEarTagNormal = earTagNormal;
    }

    /**
     * Starts null rather than empty, unlike the tag-number fields.
     */
    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getExpandInfo() {
        return expandInfo;
    }

    public void setExpandInfo(String expandInfo) {
        this.expandInfo = expandInfo;
    }

    public String getBuyer() {
        return buyer;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
