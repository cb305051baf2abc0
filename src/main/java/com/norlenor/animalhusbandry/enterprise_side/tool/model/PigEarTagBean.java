/*
 * Represents one ear-tag row for a BaseRecyclerViewAdapterHelper multi-type adapter. getItemType
 * returns the itemType set by a constructor or by setItemType, and the adapter uses it to pick how
 * to show the row. Apart from that, it carries tag data, flags, a display status and upload
 * progress as plain mutable fields.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PigEarTagBean implements MultiItemEntity {
    /**
     * These are the item-type codes returned by getItemType. A bean built with the no-argument
     * constructor or the (String, boolean) constructor keeps itemType 0, which matches none of
     * these codes.
     */
    public final static int BLE_SHOW_TAG = 1;
    public final static int ADD_EAR_TAG = 2;
    public final static int ADD_MANULLY = 4;

    /**
     * The string fields start as empty strings rather than null.
     */
    private String labelNumber ="";
    private String oldLabelNumber ="";
    private String ageDays ="";
    private String base64ImgData = "";
    private String weight = "";
    private String imageUrl = "";
    private int itemType;
    //测栏
    private String yearDays = "";
    //备栏
    private String monthDays = "";
    //纪录是否是系统自带的扫描耳标
    private boolean isBleScanShow;
    //是否存在
    private boolean isExist;
    //是否是异常耳标
    private boolean isEarTagError;
    //是否单个登记
    private  boolean singleRegistration;
    /**
     * errMsg has no default and stays null until it is set.
     */
    private String errMsg;
    /**
     * showStatus starts at 0, the first state in the inline list.
     */
    private int showStatus;//0新增 1发现异常 2重新登记 3耳标错误 4没有耳标号
    /**
     * progress and maxProgress are separate ints, and nothing keeps progress at or below
     * maxProgress.
     */
    private int maxProgress;
    private int progress;
    /**
     * imageUploadStatus and uploadStatus share one code list but change independently, so the
     * image and the record can be at different stages.
     */
    private int imageUploadStatus;//0 无 1开始 2上传中 3成功 4失败
    private int uploadStatus;//0 无 1开始 2上传中 3成功 4失败

    public PigEarTagBean() {
    }

    public PigEarTagBean(int itemType) {
       this.itemType = itemType;
    }

    /**
     * Sets the item type, tag number and scan flag together. All other fields keep their defaults.
     */
    public PigEarTagBean(int itemType, String labelNumber, boolean isBleScanShow) {
        this.itemType = itemType;
        this.labelNumber = labelNumber;
        this.isBleScanShow = isBleScanShow;
    }
    /**
     * Leaves itemType at 0, which is none of the three type codes. Call setItemType if the row
     * needs one of them.
     */
    public PigEarTagBean(String labelNumber, boolean isBleScanShow) {
        this.labelNumber = labelNumber;
        this.isBleScanShow = isBleScanShow;
    }

    /**
     * Sets the item type and scan flag but leaves labelNumber as an empty string.
     */
    public PigEarTagBean(int itemType,boolean isBleScanShow) {
        this.itemType = itemType;
        this.isBleScanShow = isBleScanShow;
    }

    public boolean isEarTagError() {
        return isEarTagError;
    }

    public void setEarTagError(boolean earTagError) {
        isEarTagError = earTagError;
    }

    /**
     * The adapter reads this value to choose the row's view type. It is returned as stored, with
     * no mapping.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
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

    public String getAgeDays() {
        return ageDays;
    }

    public void setAgeDays(String ageDays) {
        this.ageDays = ageDays;
    }

    public String getBase64ImgData() {
        return base64ImgData;
    }

    public void setBase64ImgData(String base64ImgData) {
        this.base64ImgData = base64ImgData;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageUploadStatus() {
        return imageUploadStatus;
    }

    public void setImageUploadStatus(int imageUploadStatus) {
        this.imageUploadStatus = imageUploadStatus;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Static accessor that always returns BLE_SHOW_TAG, which is 1, whatever the instance state.
     */
    public static int getBleShowTag() {
        return BLE_SHOW_TAG;
    }

    public boolean isBleScanShow() {
        return isBleScanShow;
    }

    public void setBleScanShow(boolean bleScanShow) {
        isBleScanShow = bleScanShow;
    }

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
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

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public boolean isSingleRegistration() {
        return singleRegistration;
    }

    public void setSingleRegistration(boolean singleRegistration) {
        this.singleRegistration = singleRegistration;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
