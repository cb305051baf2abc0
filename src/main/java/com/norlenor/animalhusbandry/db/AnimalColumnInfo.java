/*
 * A plain data holder for one pen entry tied to a user, animal type and farm, with age, weight and
 * an isRegistrationData flag. Its pen id is an int, so an unset id reads 0, while the pen name and
 * the other ids start null.
 */
package com.norlenor.animalhusbandry.db;

public class AnimalColumnInfo {

    //主键
    private Long id;

    //用户账号
    private String  userMobile;

    //动物类型
    private String animalType;

    //养殖场ID
    private String  farmId;

    //栏舍名称
    private  String  columnName;

    //栏舍ID
    private int columnId;

    //年龄-岁
    private String yearDays = "";

    //年龄-月
    private String monthDays = "";

    //当前重量
    private String animalWeight = "";


    //是否录入数据中的栏舍，默认false
    private boolean isRegistrationData;



    /**
     * Leaves yearDays, monthDays and animalWeight as empty strings and isRegistrationData false.
     */
    public AnimalColumnInfo() {
    }

    /**
     * Sets all ten fields, overwriting the empty-string defaults with the passed values even when
     * those are null.
     */
    public AnimalColumnInfo(Long id, String userMobile, String animalType, String farmId, String columnName, int columnId, String yearDays, String monthDays, String animalWeight, boolean isRegistrationData) {
        this.id = id;
        this.userMobile = userMobile;
        this.animalType = animalType;
        this.farmId = farmId;
        this.columnName = columnName;
        this.columnId = columnId;
        this.yearDays = yearDays;
        this.monthDays = monthDays;
        this.animalWeight = animalWeight;
        this.isRegistrationData = isRegistrationData;
    }

    /**
     * Sets only the flag; id and the other text fields without a default stay null, columnId stays
     * 0, and the age and weight fields stay empty strings.
     */
    public AnimalColumnInfo(boolean isRegistrationData) {
        this.isRegistrationData = isRegistrationData;
    }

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

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    /**
     * Primitive int, so 0 is what a caller sees before any pen id is set.
     */
    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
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

    public String getAnimalWeight() {
        return animalWeight;
    }

    public void setAnimalWeight(String animalWeight) {
        this.animalWeight = animalWeight;
    }

    /**
     * Returns false unless a constructor or setIsRegistrationData supplied true.
     */
    public boolean getIsRegistrationData() {
        return isRegistrationData;
    }

    public void setIsRegistrationData(boolean registrationData) {
        isRegistrationData = registrationData;
    }
}
