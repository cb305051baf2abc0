/*
 * Holds a single record as a flat set of mutable properties, each with a plain getter and setter
 * and no other behaviour. Data enters only through setters and leaves unchanged through getters.
 * Nothing is computed, validated or cross-checked between fields, so keeping related values
 * consistent is up to whoever fills the object. No constructor is declared, so a new instance has
 * null in every object field and false in both boolean fields. Unlike DeathRegisterBean it does
 * not implement Serializable, so Java object serialization cannot write it.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.util.List;

public class DeathRecordBean {

    private String id;
    private String groupCode;
    private String farmId;
    /**
     * Ids such as this one, and the name fields columnName, houseName, farmName and groupName, are
     * separate fields, as are typeConfId and typeConfName; setting an id never fills or clears the
     * matching name.
     */
    private String columnId;
    private String houseId;
    private String labelNumber;
    private String gender;
    /**
     * ageDays, weight, temperature and score are all Strings, so nothing here parses or
     * range-checks them; a caller that needs a number must parse the text and handle
     * NumberFormatException for empty or malformed values.
     */
    private String ageDays;
    private String weight;
    /**
     * Like deleteFlag, hasAllData and isHealthy, this flag is a String, not a boolean: no set of
     * allowed values is enforced, and an unset flag reads as null rather than false.
     */
    private String deathFlag;
    private String deathForReason;
    private String deathReason;
    private String deathRemark;
    private String markId;
    /**
     * Boxed Integer, like std and avg, so it stays null until set; unboxing it into an int while
     * it is null throws NullPointerException.
     */
    private Integer isOut;
    /**
     * Times such as this one, outTime, createTime, updateTime and collectTime are plain Strings in
     * whatever format the producer used; sorting or comparing them compares text, which matches
     * time order only if every value shares one fixed-width format.
     */
    private String deathTime;
    private String deathUser;
    private String outTime;
    private String createTime;
    private String updateTime;
    private String createUserId;
    private String updateUserId;
    private String deleteFlag;
    private String permissionUserId;
    private String permissionGroupCode;
    /**
     * Stored independently of permissionFarmIdList; neither setter updates the other, so a caller
     * that relies on both must fill both.
     */
    private String permissionFarmIds;
    private String hasAllData;
    private String columnName;

    private String groupName;
    private String farmName;
    private String houseName;
    /**
     * Starts false, as does isLightUp. Their accessors are named isSelect/setSelect and
     * isLightUp/setLightUp, so tools that follow JavaBean naming see the properties select and
     * lightUp, while anything reading fields directly sees isSelect and isLightUp.
     */
    private boolean isSelect;
    private boolean isLightUp;
    /**
     * A single String, like vaccineIds; this class treats it as one opaque value and never splits
     * it.
     */
    private String pictureIds;
    /**
     * The wildcard element type lets callers read items only as Object and add nothing but null
     * through this reference.
     */
    private List<?> permissionFarmIdList;
    private String vaccineIds;
    private String deathType;
    private String operator;
    private String typeConfId;
    private String typeConfName;
    private String deviceCode;
    private String address;
    private String temperature;
    private Integer std;
    private Integer avg;
    private String temperatureStatus;
    private String collectTime;
    private String url;
    private String isHealthy;
    private String move;
    private String moveStatus;
    private String score;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isLightUp() {
        return isLightUp;
    }

    public void setLightUp(boolean lightUp) {
        isLightUp = lightUp;
    }

    public String getPermissionUserId() {
        return permissionUserId;
    }

    public void setPermissionUserId(String permissionUserId) {
        this.permissionUserId = permissionUserId;
    }

    public String getPermissionGroupCode() {
        return permissionGroupCode;
    }

    public void setPermissionGroupCode(String permissionGroupCode) {
        this.permissionGroupCode = permissionGroupCode;
    }

    public String getPermissionFarmIds() {
        return permissionFarmIds;
    }

    public void setPermissionFarmIds(String permissionFarmIds) {
        this.permissionFarmIds = permissionFarmIds;
    }

    public List<?> getPermissionFarmIdList() {
        return permissionFarmIdList;
    }

    /**
     * Keeps the given list object itself, so later changes made through the caller's reference
     * show up in getPermissionFarmIdList.
     */
    public void setPermissionFarmIdList(List<?> permissionFarmIdList) {
        this.permissionFarmIdList = permissionFarmIdList;
    }

    public String getHasAllData() {
        return hasAllData;
    }

    public void setHasAllData(String hasAllData) {
        this.hasAllData = hasAllData;
    }

    /**
     * From here on each accessor only reads or writes its field, with no validation, so null,
     * empty or any other text goes in and comes back unchanged.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getTypeConfId() {
        return typeConfId;
    }

    public void setTypeConfId(String typeConfId) {
        this.typeConfId = typeConfId;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }


    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAgeDays() {
        return ageDays;
    }

    public void setAgeDays(String ageDays) {
        this.ageDays = ageDays;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVaccineIds() {
        return vaccineIds;
    }

    public void setVaccineIds(String vaccineIds) {
        this.vaccineIds = vaccineIds;
    }
    public String getPictureIds() {
        return pictureIds;
    }

    public void setPictureIds(String pictureIds) {
        this.pictureIds = pictureIds;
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

    /**
     * Returns the stored Integer as is; compare it with equals or after unboxing, because == on
     * two Integer objects compares references and only agrees for values in the cached range of
     * -128 to 127.
     */
    public Integer getIsOut() {
        return isOut;
    }

    public void setIsOut(Integer isOut) {
        this.isOut = isOut;
    }

    public String getDeathTime() {
        return deathTime;
    }

    public void setDeathTime(String deathTime) {
        this.deathTime = deathTime;
    }

    public String getDeathUser() {
        return deathUser;
    }

    public void setDeathUser(String deathUser) {
        this.deathUser = deathUser;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    /**
     * Same null rule as getIsOut; std and avg are set only through their own setters and are never
     * derived from temperature or any other field.
     */
    public Integer getStd() {
        return std;
    }

    public void setStd(Integer std) {
        this.std = std;
    }

    public Integer getAvg() {
        return avg;
    }

    public void setAvg(Integer avg) {
        this.avg = avg;
    }

    public String getTemperatureStatus() {
        return temperatureStatus;
    }

    public void setTemperatureStatus(String temperatureStatus) {
        this.temperatureStatus = temperatureStatus;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsHealthy() {
        return isHealthy;
    }

    public void setIsHealthy(String isHealthy) {
        this.isHealthy = isHealthy;
    }

    public String getMove() {
        return move;
    }

    public void setMove(String move) {
        this.move = move;
    }

    public String getMoveStatus() {
        return moveStatus;
    }

    public void setMoveStatus(String moveStatus) {
        this.moveStatus = moveStatus;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDeathForReason() {
        return deathForReason;
    }

    public void setDeathForReason(String deathForReason) {
        this.deathForReason = deathForReason;
    }

    public String getDeathType() {
        return deathType;
    }

    public void setDeathType(String deathType) {
        this.deathType = deathType;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
