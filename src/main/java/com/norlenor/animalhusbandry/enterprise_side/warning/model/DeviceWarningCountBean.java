/*
 * Holds a single read-only count, which stays zero until something fills the field.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.model;

/**
 * 设备预警数量
 */
public class DeviceWarningCountBean {
    private int count;

    public int getCount() {
        return count;
    }
}
