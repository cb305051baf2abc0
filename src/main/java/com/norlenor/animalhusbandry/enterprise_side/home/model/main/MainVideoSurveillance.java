/*
 * Data for the first camera on the home monitoring card: whether a video device exists, its
 * status, address and code, the temperature, humidity and ammonia readings, two counts and the
 * stream address. Every field is a plain get/set pair, and nothing is derived or checked here. The
 * getter names keep the m prefix of the fields.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

/**
 * 首页物联监测：第一路监控
 */
public class MainVideoSurveillance {
    /**
     * A flag separate from mVideoUrl; the two are set independently, and nothing here keeps them
     * in step.
     */
    private boolean haveDeviceVideo;
    /**
     * Primitive, so it reads 0 until set.
     */
    private int mDeviceStatus;
    private String mInstallationAddress;
    private String mDeviceCode;
    /**
     * Temperature, humidity and ammonia are kept as text, so this class neither parses nor formats
     * them.
     */
    private String mTemperature;
    private String mHumidity;
    private String envAmmonia;
    /**
     * Boxed, so an unset count is null. Unboxing it into an int without a check throws
     * NullPointerException.
     */
    private Integer mNumberOfMarking;
    private Integer mDCount;
    private String mVideoUrl;

    public boolean isHaveDeviceVideo() {
        return haveDeviceVideo;
    }

    public void setHaveDeviceVideo(boolean haveDeviceVideo) {
        this.haveDeviceVideo = haveDeviceVideo;
    }

    public int getmDeviceStatus() {
        return mDeviceStatus;
    }

    public void setmDeviceStatus(int mDeviceStatus) {
        this.mDeviceStatus = mDeviceStatus;
    }

    public String getmInstallationAddress() {
        return mInstallationAddress;
    }

    public void setmInstallationAddress(String mInstallationAddress) {
        this.mInstallationAddress = mInstallationAddress;
    }

    public String getmDeviceCode() {
        return mDeviceCode;
    }

    public void setmDeviceCode(String mDeviceCode) {
        this.mDeviceCode = mDeviceCode;
    }

    public String getmTemperature() {
        return mTemperature;
    }

    public void setmTemperature(String mTemperature) {
        this.mTemperature = mTemperature;
    }

    public String getmHumidity() {
        return mHumidity;
    }

    public void setmHumidity(String mHumidity) {
        this.mHumidity = mHumidity;
    }

    public String getEnvAmmonia() {
        return envAmmonia;
    }

    public void setEnvAmmonia(String envAmmonia) {
        this.envAmmonia = envAmmonia;
    }

    public Integer getmNumberOfMarking() {
        return mNumberOfMarking;
    }

    public void setmNumberOfMarking(Integer mNumberOfMarking) {
        this.mNumberOfMarking = mNumberOfMarking;
    }

    public Integer getmDCount() {
        return mDCount;
    }

    public void setmDCount(Integer mDCount) {
        this.mDCount = mDCount;
    }

    public String getmVideoUrl() {
        return mVideoUrl;
    }

    public void setmVideoUrl(String mVideoUrl) {
        this.mVideoUrl = mVideoUrl;
    }
}
