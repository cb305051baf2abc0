/*
 * Holds one temperature reading and its creation time, both kept as read-only strings.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.model;

/**
 * 体温明细
 */
public class TemperaturDetail {
    private String temperature;
    private String createTime;

    public String getTemperature() {
        return temperature;
    }

    public String getCreateTime() {
        return createTime;
    }
}
