package com.norlenor.animalhusbandry.enterprise_side.warning.model;

import java.io.Serializable;

/**
 * Carries summary counts as plain int fields, each with a getter and setter and no logic. A count
 * that is never set reads 0, the same as a real zero, so a reader cannot tell a missing figure
 * from an empty one.
 */
public class WarningBean implements Serializable {

    /**
     * 异常体温次数
     */
    private int tempCount;

    /**
     * 湿度异常次数
     */
    private int humCount;

    /**
     * 可疑耳标脱落
     */
    private int leaveCount;

    /**
     * 离群
     */
    private int earLostCount;

    /**
     * 禽流感相似死亡舍数n
     */
    private int aiDeathCount;

    /**
     * 坏标动物数
     */
    private int earDamageCount;

    /**
     * 设备离线
     */
    private int deviceOffline;

    /**
     * Offline, online and total device counts are three independent fields; setting one leaves the
     * others unchanged.
     */
    public int getDeviceOffline() {
        return deviceOffline;
    }

    public void setDeviceOffline(int deviceOffline) {
        this.deviceOffline = deviceOffline;
    }

    /**
     * 设备在线
     */
    private int deviceOnline;

    public int getDeviceOnline() {
        return deviceOnline;
    }

    public void setDeviceOnline(int deviceOnline) {
        this.deviceOnline = deviceOnline;
    }

    /**
     * 设备总数
     */
    private int deviceTotal;

    /**
     * Stored on its own, not computed: with online 8 and offline 2, the total is whatever was set,
     * not necessarily 10.
     */
    public int getDeviceTotal() {
        return deviceTotal;
    }

    public void setDeviceTotal(int deviceTotal) {
        this.deviceTotal = deviceTotal;
    }

    /**
     * 告警记录数
     */
    private int warnRecordCount;

    /**
     * Kept apart from the per-kind counts above, and not derived from their sum here.
     */
    public int getWarnRecordCount() {
        return warnRecordCount;
    }

    public void setWarnRecordCount(int warnRecordCount) {
        this.warnRecordCount = warnRecordCount;
    }

    public int getAiDeathCount() {
        return aiDeathCount;
    }

    public void setAiDeathCount(int aiDeathCount) {
        this.aiDeathCount = aiDeathCount;
    }

    public int getEarDamageCount() {
        return earDamageCount;
    }

    public void setEarDamageCount(int earDamageCount) {
        this.earDamageCount = earDamageCount;
    }

    public int getTempCount() {
        return tempCount;
    }

    public void setTempCount(int tempCount) {
        this.tempCount = tempCount;
    }

    public int getHumCount() {
        return humCount;
    }

    public void setHumCount(int humCount) {
        this.humCount = humCount;
    }

    public int getLeaveCount() {
        return leaveCount;
    }

    public void setLeaveCount(int leaveCount) {
        this.leaveCount = leaveCount;
    }

    public int getEarLostCount() {
        return earLostCount;
    }

    public void setEarLostCount(int earLostCount) {
        this.earLostCount = earLostCount;
    }
}
