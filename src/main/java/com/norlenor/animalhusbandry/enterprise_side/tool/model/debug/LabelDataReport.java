/*
 * Holds one reading reported by a label: the time it was created, a temperature and three axis
 * values. All five are Strings, so units and number formats are whatever the source supplies, and
 * nothing here parses them.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.debug;

/**
 * 标签实时上报数据
 */
public class LabelDataReport {

    private String createTime;
    private String temperature;
    /**
     * The x, y and z values are separate fields; a reading missing any of them leaves that field
     * null.
     */
    private String xaxis;
    private String yaxis;
    private String zaxis;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getXaxis() {
        return xaxis;
    }

    public void setXaxis(String xaxis) {
        this.xaxis = xaxis;
    }

    public String getYaxis() {
        return yaxis;
    }

    public void setYaxis(String yaxis) {
        this.yaxis = yaxis;
    }

    public String getZaxis() {
        return zaxis;
    }

    public void setZaxis(String zaxis) {
        this.zaxis = zaxis;
    }
}
