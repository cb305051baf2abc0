package com.norlenor.animalhusbandry.enterprise_side.warning.model;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one record's codes, ids, names, readings, handling details and permission filters as plain
 * values behind getters and setters, with no validation. Instances sort by their createTime text
 * through compareTo, so a List of them can be passed straight to Collections.sort. toString gives
 * a short summary of the label number and createTime. Unset object fields stay null and unset
 * numeric fields stay 0, and because the class is Serializable, serializing it also writes the
 * permission farm id list.
 */
public class DiseaseBean implements Comparable<DiseaseBean>, Serializable {

	private String deviceCode;
	private String warnId;
	private String markId;
	/**
	 * A plain int, so an unset tagOn reads 0 and cannot be told apart from an explicit 0.
	 */
	private int tagOn;

	/**
	 * These accessors come before the field they use; Java resolves fields by name, not by
	 * position, so the order of declarations has no effect.
	 */
	public String getOldLabelNumber() {
		return oldLabelNumber;
	}

	public void setOldLabelNumber(String oldLabelNumber) {
		this.oldLabelNumber = oldLabelNumber;
	}

	private String oldLabelNumber;
	private String temperature;
	/**
	 * time, createTime and warnTime are three separate strings; only createTime is used by
	 * compareTo and toString.
	 */
	private String time;
	private String farmId;
	private String dealWay;
	private String groupCode;
	private String groupName;
	/**
	 * Named isLightUp, so its accessors are getIsLightUp and setIsLightUp.
	 */
	private int isLightUp;
	private String houseId;
	private String columnId;
	private String typeConfId;
	private String typeConfName;
	private String labelNumber;
	private String originalNumber;
	private String breedName;
	private String id;
	private String createTime;

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getTagOn() {
		return tagOn;
	}

	public void setTagOn(int tagOn) {
		this.tagOn = tagOn;
	}

	public String getDealWay() {
		return dealWay;
	}

	public void setDealWay(String dealWay) {
		this.dealWay = dealWay;
	}

	/**
	 * 处理标识：0-未处理 1-标记异常 2已解除
	 * 增加状态(3死亡4淘汰5可疑)
	 */
	private int dealFlag;
	private String remark;
	private String dealUser;
	private String dealTime;
	private String permissionUserId;
	private String permissionGroupCode;
	private String permissionFarmIds;
	/**
	 * Wildcard list, so elements come back only as Object. Serializing the bean needs this list
	 * and its elements to be serializable; otherwise a NotSerializableException is thrown.
	 */
	private List<?> permissionFarmIdList;

	/**
	 * 是否健康
	 */
	private String isHealthy;
	/**
	 * 性别
	 */
	private String gender;

	/**
	 * 日龄
	 */
	private String ageDays;
	/**
	 * 阶段
	 */
	private  String tagOnStr;
	/**
	 * 阶段类型名
	 */
	private  String handleType;
	/**
	 * The handler and handling time are kept apart from dealUser and dealTime; nothing here links
	 * the two pairs.
	 */
	private  String handleUser;
	private  String handleTime;

	/**
	 * 时间戳解析后
	 */
	private String warnTime;

	/**
	 * A double here, while the chart point type keeps a float, so moving a value across needs an
	 * explicit cast that keeps only about seven significant digits.
	 */
	private double commonAttr;

	private String placeName;

	/**
	 *  @Param warnType
	 *  1异常温度 2异常湿度 3消毒 4疑似 (默认为1)
	 */
	private int warnType;

	private String handleRemark;

	public String getHandleTime() {
		return handleTime;
	}

	public void setHandleTime(String handleTime) {
		this.handleTime = handleTime;
	}

	public String getHandleUser() {
		return handleUser;
	}

	public void setHandleUser(String handleUser) {
		this.handleUser = handleUser;
	}

	public String getHandleType() {
		return handleType;
	}

	public void setHandleType(String handleType) {
		this.handleType = handleType;
	}

	public String getHandleRemark() {
		return handleRemark;
	}

	public void setHandleRemark(String handleRemark) {
		this.handleRemark = handleRemark;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * These names sit beside the matching ids; nothing here checks that a name fits its id.
	 */
	private String farmName;
	private String houseName;
	private String columnName;

	public String getDeviceCode() {
		return deviceCode;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getDealUser() {
		return dealUser;
	}

	public void setDealUser(String dealUser) {
		this.dealUser = dealUser;
	}

	public String getDealTime() {
		return dealTime;
	}

	public void setDealTime(String dealTime) {
		this.dealTime = dealTime;
	}

	public String getBreedName() {
		return breedName;
	}

	public void setBreedName(String breedName) {
		this.breedName = breedName;
	}

	public String getOriginalNumber() {
		return originalNumber;
	}

	public void setOriginalNumber(String originalNumber) {
		this.originalNumber = originalNumber;
	}

	public int getIsLightUp() {
		return isLightUp;
	}

	public void setIsLightUp(int isLightUp) {
		this.isLightUp = isLightUp;
	}

	public String getColumnId() {
		return columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public String getTypeConfId() {
		return typeConfId;
	}

	public void setTypeConfId(String typeConfId) {
		this.typeConfId = typeConfId;
	}

	public String getTagOnStr() {
		return tagOnStr;
	}

	public void setTagOnStr(String tagOnStr) {
		this.tagOnStr = tagOnStr;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getWarnId() {
		return warnId;
	}

	public void setWarnId(String warnId) {
		this.warnId = warnId;
	}

	public String getMarkId() {
		return markId;
	}

	public void setMarkId(String markId) {
		this.markId = markId;
	}

	public String getFarmId() {
		return farmId;
	}

	public void setFarmId(String farmId) {
		this.farmId = farmId;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public String getWarnTime() {
		return warnTime;
	}

	public void setWarnTime(String warnTime) {
		this.warnTime = warnTime;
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

	public String getLabelNumber() {
		return labelNumber;
	}

	public void setLabelNumber(String labelNumber) {
		this.labelNumber = labelNumber;
	}

	public String getIsHealthy() {
		return isHealthy;
	}

	public void setIsHealthy(String isHealthy) {
		this.isHealthy = isHealthy;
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

	public String getTypeConfName() {
		return typeConfName;
	}

	public void setTypeConfName(String typeConfName) {
		this.typeConfName = typeConfName;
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

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHouseId() {
		return houseId;
	}

	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}

	public double getCommonAttr() {
		return commonAttr;
	}

	public void setCommonAttr(double commonAttr) {
		this.commonAttr = commonAttr;
	}

	/**
	 * 处理标识：0-未处理 1-标记异常 2已解除
	 * 增加状态(3死亡4淘汰5可疑)
	 */
	public int getDealFlag() {
		return dealFlag;
	}

	public void setDealFlag(int dealFlag) {
		this.dealFlag = dealFlag;
	}

	/**
	 * As a plain int, warnType reads 0 until setWarnType is called.
	 */
	public int getWarnType() {
		return warnType;
	}

	public void setWarnType(int warnType) {
		this.warnType = warnType;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	/**
	 * Returns the held list itself, so changes a caller makes to it show up in this bean.
	 */
	public List<?> getPermissionFarmIdList() {
		return permissionFarmIdList;
	}

	public void setPermissionFarmIdList(List<?> permissionFarmIdList) {
		this.permissionFarmIdList = permissionFarmIdList;
	}

	/**
	 * Orders by createTime text, letter by letter, so the result follows time order only when
	 * every value has the same layout: for example, "9" sorts after "10". A null createTime on
	 * either bean throws NullPointerException, so every element must have it set before sorting.
	 */
	@Override
	public int compareTo(DiseaseBean lhs) {
		return this.createTime.compareTo(lhs.getCreateTime());
	}

	/**
	 * Produces "title is: labelNumber,time is: createTime," with the labels in Chinese. A null
	 * field prints as the word null, and the text always ends with a comma.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("标题是：" + labelNumber + ",");
		sb.append("时间是：" + createTime + ",");
		return sb.toString();
	}
}
