/*
 * Plain data holder for one log report. It carries the platform, the happen time and a separate
 * encHappenTimeStr, the device model and system version, the app version, the user's mobile
 * number, and the exception message and stack text. All fields are strings that stay null until
 * set. The class has no behavior, so whoever fills it decides each field's format.
 */
package com.norlenor.animalhusbandry.common.model;

/**
 * 日志上报信息
 */
public class LogInformation {

    private String platform;
    private String happenTime;
    /**
     * A time field kept separately from happenTime; this class does not derive one from the other.
     */
    private String encHappenTimeStr;
    private String phoneModel;
    private String systemVersion;
    private String appVersion;
    private String appUserMobile;
    private String exceptionInfo;
    private String exceptionStackInfo;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public String getEncHappenTimeStr() {
        return encHappenTimeStr;
    }

    public void setEncHappenTimeStr(String encHappenTimeStr) {
        this.encHappenTimeStr = encHappenTimeStr;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppUserMobile() {
        return appUserMobile;
    }

    public void setAppUserMobile(String appUserMobile) {
        this.appUserMobile = appUserMobile;
    }

    public String getExceptionInfo() {
        return exceptionInfo;
    }

    public void setExceptionInfo(String exceptionInfo) {
        this.exceptionInfo = exceptionInfo;
    }

    public String getExceptionStackInfo() {
        return exceptionStackInfo;
    }

    public void setExceptionStackInfo(String exceptionStackInfo) {
        this.exceptionStackInfo = exceptionStackInfo;
    }
}
