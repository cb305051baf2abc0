/*
 * One weight or gain alert row: the animal's ids and tag numbers, its location, the latest and
 * previous weighing, its own and its pen's average gain, how far it sits below average and how
 * many alerts it has had. The numbers are kept as strings, so the screen shows them unchanged and
 * must parse them before comparing.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.weight;

/**
 * 体重异常 / 增重异常预警
 */
public class WeightAbnormalList {
    private String id;
    private String markId;
    private String labelNumber;
    /**
     * The current tag, the previous tag and the original number are kept as three separate values.
     */
    private String oldLabelNumber;
    private String originalNumber;
    private String farmName;
    private String houseName;
    private String columnName;
    private String createTime;
    private String currentWeight;
    private String lastWeight;
    private String lastWeighTime;
    //平均日增重
    private String adg;
    //所在栏平均日增重
    private String columnADG;
    //低于平均
    private String subaverage;
    private String gainWeight;
    //预警次数
    private String count;
    //耳标是否点亮 1是,0否
    private int isLightUp;

    public String getId() {
        return id;
    }

    public String getMarkId() {
        return markId;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public String getOldLabelNumber() {
        return oldLabelNumber;
    }

    public String getOriginalNumber() {
        return originalNumber;
    }

    public String getFarmName() {
        return farmName;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrentWeight() {
        return currentWeight;
    }

    public String getLastWeight() {
        return lastWeight;
    }

    public String getLastWeighTime() {
        return lastWeighTime;
    }

    public String getAdg() {
        return adg;
    }

    public String getColumnADG() {
        return columnADG;
    }

    public String getSubaverage() {
        return subaverage;
    }

    public String getGainWeight() {
        return gainWeight;
    }

    public String getCount() {
        return count;
    }

    public int getIsLightUp() {
        return isLightUp;
    }

    public void setIsLightUp(int isLightUp) {
        this.isLightUp = isLightUp;
    }
}
