/*
 * A plain data holder for one binding record: farm, breed, strain and pen names with their ids,
 * age, weight, coordinates, a scale-farm flag and a free-text field. It only stores values; no
 * method checks or converts them. Most text fields start as empty strings, so a new object's
 * getters return "" rather than null, while id, userMobile, animalType, the coordinates and
 * mOtherText start null.
 */
package com.norlenor.animalhusbandry.db;

public class AnimalBindModel {

    //主键
    private Long id;

    //用户账号
    private String userMobile;

    //动物类型
    private String animalType;

    //养殖场名称
    private String farmName = "";

    //养殖场id
    private String farmId = "";

    //品种
    private String breedVarieties = "";

    //品种id
    private String breedVarietiesId = "";

    //品系类型
    private String breedTypeName = "";

    //品系id
    private String breedTypeId = "";

    //所属栏舍
    private String houseName = "";

    //栏舍ID
    private String houseId = "";

    //年龄-岁
    private String yearDays = "";

    //年龄-月
    private String monthDays = "";

    //当前体重
    private String animalWeight = "";


    /**==========================耳标其它扩展属性================*/
    private Double longitude;

    /**
     * Boxed like longitude, so it stays null until set and a missing location can be told apart
     * from 0.0.
     */
    private Double latitude;

    //是否规模化养殖
    private boolean isScaleFarm;

    //未打耳标的原因Text
    private String mOtherText;

    /**
     * Keeps every field initializer: empty strings for the text fields that have them, null for
     * the rest of the object fields, and false for isScaleFarm.
     */
    public AnimalBindModel() {
    }

    /**
     * Assigns all eighteen fields in declaration order and replaces the empty-string defaults with
     * whatever is passed, null included, so passing null here makes the matching getter return
     * null.
     */
    public AnimalBindModel(Long id, String userMobile, String animalType, String farmName, String farmId, String breedVarieties, String breedVarietiesId, String breedTypeName, String breedTypeId, String houseName, String houseId, String yearDays, String monthDays, String animalWeight, Double longitude, Double latitude, boolean isScaleFarm, String mOtherText) {
        this.id = id;
        this.userMobile = userMobile;
        this.animalType = animalType;
        this.farmName = farmName;
        this.farmId = farmId;
        this.breedVarieties = breedVarieties;
        this.breedVarietiesId = breedVarietiesId;
        this.breedTypeName = breedTypeName;
        this.breedTypeId = breedTypeId;
        this.houseName = houseName;
        this.houseId = houseId;
        this.yearDays = yearDays;
        this.monthDays = monthDays;
        this.animalWeight = animalWeight;
        this.longitude = longitude;
        this.latitude = latitude;
        this.isScaleFarm = isScaleFarm;
        this.mOtherText = mOtherText;
    }


    /**
     * Long rather than long, so a record whose id was never set returns null instead of 0.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getAnimalType() {
        return animalType;
    }

    public void setAnimalType(String animalType) {
        this.animalType = animalType;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getBreedVarieties() {
        return breedVarieties;
    }

    public void setBreedVarieties(String breedVarieties) {
        this.breedVarieties = breedVarieties;
    }

    public String getBreedVarietiesId() {
        return breedVarietiesId;
    }

    public void setBreedVarietiesId(String breedVarietiesId) {
        this.breedVarietiesId = breedVarietiesId;
    }

    public String getBreedTypeName() {
        return breedTypeName;
    }

    public void setBreedTypeName(String breedTypeName) {
        this.breedTypeName = breedTypeName;
    }

    public String getBreedTypeId() {
        return breedTypeId;
    }

    public void setBreedTypeId(String breedTypeId) {
        this.breedTypeId = breedTypeId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    /**
     * Age parts and weight are kept as strings, so no numeric or range check happens here; 2 and
     * abc are both stored unchanged.
     */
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

    public String getAnimalWeight() {
        return animalWeight;
    }

    public void setAnimalWeight(String animalWeight) {
        this.animalWeight = animalWeight;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns false for any object where neither the setter nor the full constructor supplied
     * true.
     */
    public boolean getIsScaleFarm() {
        return isScaleFarm;
    }

    public void setIsScaleFarm(boolean scaleFarm) {
        isScaleFarm = scaleFarm;
    }

    /**
     * The m of the field name is carried into the accessor names, giving getMOtherText and
     * setMOtherText.
     */
    public String getMOtherText() {
        return mOtherText;
    }

    public void setMOtherText(String mOtherText) {
        this.mOtherText = mOtherText;
    }

}
