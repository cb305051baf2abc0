/*
 * Describes one departure warning with read-only fields: farm, location, time, tag numbers, count,
 * remark, screenshot, device code and warning type. Only isLightUp has a setter, so it is the one
 * field that can change after the object is filled.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.model;

/**
 * 违规离栏预警
 */
public class IllegalDepartureList {
    private String id;
    //预警类型 0基站，其他为AI识别
    private int warnType;
    private String farmName;
    //检测位置
    private String location;
    private String warnTime;
    private String labelNumber;
    private String originalNumber;
    //离栏总数
    private String count;
    private String remark;
    //画面截图
    private String capture;
    private String deviceCode;
    //耳标是否点亮 1是,0否
    private int isLightUp;

    public String getId() {
        return id;
    }

    public int getWarnType() {
        return warnType;
    }

    public String getFarmName() {
        return farmName;
    }

    public String getLocation() {
        return location;
    }

    public String getWarnTime() {
        return warnTime;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public String getOriginalNumber() {
        return originalNumber;
    }

    public String getCount() {
        return count;
    }

    public String getRemark() {
        return remark;
    }

    public String getCapture() {
        return capture;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public int getIsLightUp() {
        return isLightUp;
    }

    /**
     * Changes the flag in place on this object, with no range check; any int is accepted, not only
     * 0 or 1.
     */
    public void setIsLightUp(int isLightUp) {
        this.isLightUp = isLightUp;
    }
}
