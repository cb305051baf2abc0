/*
 * Plain mutable record of one health-warning entry: farm, house and column identifiers with their
 * names, label and mark ids, a score, creation and handling times, a count, and two device-state
 * flags, each exposed through a getter and setter that stores the value with no checks. Its only
 * behaviour is ordering by creation time, and it compares against a DiseaseBean rather than
 * against another DataBean.
 */
package com.norlenor.animalhusbandry.bean.warning.health;

import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;

public class DataBean implements Comparable<DiseaseBean> {
    private String columnId;
    private String columnName;
    private String createTime;
    private String dealTime;
    private String farmId;
    private String farmName;
    private String houseId;
    private String houseName;
    private String id;
    private String labelNumber;
    private String markId;
    /**
     * Kept as text, so any numeric use of the score has to parse it first.
     */
    private String score;
    private String typeConfId;
    private String typeConfName;
    /**
     * Primitive, so an entry never given a count reads 0 rather than null.
     */
    private int count;
    /**
     * Defaults to false until setRecording is called.
     */
    private boolean isRecording;
    /**
     * Held as an int rather than a boolean, so callers pass and read a numeric state; the getter
     * keeps the is-prefix yet returns int.
     */
    private int isLightUp;
    private String deviceCode;

    public int isLightUp() {
        return isLightUp;
    }

    public void setLightUp(int lightUp) {
        isLightUp = lightUp;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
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

    public String getTypeConfId() {
        return typeConfId;
    }

    public void setTypeConfId(String typeConfId) {
        this.typeConfId = typeConfId;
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

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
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

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Orders by comparing the two createTime strings character by character, which matches time
     * order only when both use one fixed-width format: "09:30" sorts before "10:00", but "9:30"
     * sorts after "10:00" because '9' is greater than '1'. Equal strings give 0, and a null
     * createTime on either side throws NullPointerException.
     */
    @Override
    public int compareTo(DiseaseBean bean) {
        return (this.createTime).compareTo(bean.getCreateTime());
    }
}
