package com.norlenor.animalhusbandry.enterprise_side.warning.model;

/**
 * 预警录像播放地址
 */
public class WarningVideoInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
