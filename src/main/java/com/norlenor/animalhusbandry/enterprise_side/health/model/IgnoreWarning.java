/*
 * Holds a single markId, which stays null until setMarkId is called.
 */
package com.norlenor.animalhusbandry.enterprise_side.health.model;

/**
 * 忽略健康预警的提交参数
 */
public class IgnoreWarning {
    private String markId;

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }
}
