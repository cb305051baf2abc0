/*
 * Carries the state of one scanned pig ear tag and extends EarBaseBean. It holds the tag numbers
 * and measurements as strings, flags for how the tag was found and whether it is abnormal, a
 * display status, and the progress and upload codes that callers update while its data and image
 * are sent.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

public class PigAnimalBean extends EarBaseBean {
    /**
     * These string fields start as empty strings rather than null. Callers can use String methods
     * on them until a setter stores null.
     */
    private String labelNumber = "";
    private String oldLabelNumber = "";
    private String ageDays = "";
    private String base64ImgData = "";
    private String weight = "";
    private String imageUrl = "";
    //测栏
    private String yearDays = "";
    //备栏
    private String monthDays = "";
    //纪录是否是系统自带的扫描耳标
    private boolean isBleScanShow;
    //是否是异常耳标
    private boolean isEarTagNormal;
    //是否单个登记
    private boolean singleRegistration;
    /**
     * Unlike the string fields above, errMsg has no default and is null until set.
     */
    private String errMsg;
    /**
     * showStatus defaults to 0, which the inline list marks as the newly added state.
     */
    private int showStatus;//0新增 1发现异常 2重新登记 3耳标错误 4没有耳标号
    //是否存在
    private boolean isExist;
    /**
     * progress and maxProgress are independent ints, and nothing checks that progress stays within
     * maxProgress.
     */
    private int maxProgress;
    private int progress;
    /**
     * imageUploadStatus and uploadStatus use the same code list but are tracked separately, so the
     * image and the record can be at different stages.
     */
    private int imageUploadStatus;//0 无 1开始 2上传中 3成功 4失败
    private int uploadStatus;//0 无 1开始 2上传中 3成功 4失败

    public PigAnimalBean() {
    }

    /**
     * Sets only the tag number and the scan flag. Every other field keeps its default.
     */
    public PigAnimalBean(String labelNumber, boolean bleScanShow) {
        this.labelNumber = labelNumber;
        isBleScanShow = bleScanShow;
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

    /**
     * getIsBleScanShow pairs with setBleScanShow for the isBleScanShow field. The names differ, so
     * code that looks up accessors by name must use these exact forms.
     */
    public boolean getIsBleScanShow() {
        return isBleScanShow;
    }

    public void setBleScanShow(boolean isBleScanShow) {
        this.isBleScanShow = isBleScanShow;
    }

    public boolean getIsEarTagNormal() {
        return isEarTagNormal;
    }

    /**
     * Pairs with getIsEarTagNormal. It stores the flag as given, with no link to showStatus or
     * errMsg.
     */
    public void setIsEarTagNormal(boolean isEarTagNormal) {
        this.isEarTagNormal = isEarTagNormal;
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

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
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

    public int getImageUploadStatus() {
        return imageUploadStatus;
    }

    public void setImageUploadStatus(int imageUploadStatus) {
        this.imageUploadStatus = imageUploadStatus;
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
}
