/*
 * Collects the fields of one warning disposal: what was done, to which device and group on which
 * farm, and any death reason. It only stores values, and no field is checked or derived.
 */
package com.norlenor.animalhusbandry.bean.dialog;

import java.io.Serializable;

public class WarningDealWith implements Serializable {
    /**
     * Defaults to 0 when never set, so an unset flag cannot be told apart from a flag of 0.
     */
    private int dealFlag;//处置类型
    private String labelNumber;//蓝牙设备标号
    /**
     * A String here, whereas SingleInsuranceBean.DataBean holds groupCode as an int.
     */
    private String groupCode;//群组码
    private String farmId;//牧场id
    private String dealRemark;//处置备注
    private String dealMethod;//处置方式
    private String deathReason;//死亡原因
    /**
     * Kept as a String, while DataBean stores markId as a long, so values must be converted when
     * they pass between the two.
     */
    private String markId;//蓝牙设备的标号的id

    public int getDealFlag() {
        return dealFlag;
    }

    public void setDealFlag(int dealFlag) {
        this.dealFlag = dealFlag;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getDealRemark() {
        return dealRemark;
    }

    public void setDealRemark(String dealRemark) {
        this.dealRemark = dealRemark;
    }

    public String getDealMethod() {
        return dealMethod;
    }

    public void setDealMethod(String dealMethod) {
        this.dealMethod = dealMethod;
    }

    public String getDeathReason() {
        return deathReason;
    }

    public void setDeathReason(String deathReason) {
        this.deathReason = deathReason;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }
}
