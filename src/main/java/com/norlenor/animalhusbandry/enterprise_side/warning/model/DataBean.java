/*
 * Holds one flat record of ids, names, times, counts and flags for a farm, a house and a column,
 * read and written through plain getters and setters with no checks. Object fields that are never
 * set stay null, and the two int fields stay 0. Its only logic is compareTo, which takes a
 * DiseaseBean and orders the two by comparing their createTime strings.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.model;

public class DataBean implements Comparable<DiseaseBean> {

	private String id;

	/**
	 * Score is held as text, so any numeric use needs parsing by the caller, and a non-numeric
	 * value is not rejected here.
	 */
	private String score;

	private String createTime;

	/**
	 * Stored apart from createTime; nothing here derives one from the other, so each must be set
	 * on its own.
	 */
	private String yearMonthDay;

	private String dealTime;

	private String markId;

	private String labelNumber;

	private String oldLabelNumber;

	private String originalNumber;

	private String typeConfId;
	/**
	 * 生长阶段
	 */
	private String typeInfoName;

	private String breedName;

	private String houseId;

	private String columnId;

	private String typeConfName;

	private String houseName;

	private String columnName;

	private String farmId;

	private String farmName;

	/**
	 * Integer rather than int, so an unset count is null, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer count;

	private String deviceCode;

	/**
	 * Also a boxed Integer, so null means not set, unlike dealMethod and lightUp, which read 0
	 * when unset.
	 */
	private Integer type;

	private String pictureIds;

	private String picture;

	/**
	 * 1是正常处理，2是温馨提醒
	 */
	private int dealMethod;

	/**
	 * 是否需要显示检查
	 */
	private int lightUp;

	/**
	 * 日龄
	 */
	private String ageDay;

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

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public String getDeviceCode() {
		return deviceCode;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
	
	/**
	 * The picture ids and the picture are separate fields; setting one does not update the other.
	 */
	public String getPictureIds() {
		return pictureIds;
	}

	public void setPictureIds(String pictureIds) {
		this.pictureIds = pictureIds;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public int getDealMethod() {
		return dealMethod;
	}

	public void setDealMethod(int dealMethod) {
		this.dealMethod = dealMethod;
	}

	public int getLightUp() {
		return lightUp;
	}

	public void setLightUp(int lightUp) {
		this.lightUp = lightUp;
	}

	public String getAgeDay() {
		return ageDay;
	}

	public void setAgeDay(String ageDay) {
		this.ageDay = ageDay;
	}

	public String getBreedName() {
		return breedName;
	}

	public void setBreedName(String breedName) {
		this.breedName = breedName;
	}

	public String getTypeInfoName() {
		return typeInfoName;
	}

	public void setTypeInfoName(String typeInfoName) {
		this.typeInfoName = typeInfoName;
	}

	public String getYearMonthDay() {
		return yearMonthDay;
	}

	public void setYearMonthDay(String yearMonthDay) {
		this.yearMonthDay = yearMonthDay;
	}

	/**
	 * Compares the createTime strings character by character, not as times, so the result follows
	 * time order only when both strings use the same fixed-width layout: for example, "9" sorts
	 * after "10". A null createTime on either side throws NullPointerException.
	 */
	@Override
	public int compareTo(DiseaseBean lhs) {
		return this.createTime.compareTo(lhs.getCreateTime());
	}
}
