/*
 * Pairs a remark with one m3u8 URL for a monitoring video. Both strings are null until set.
 */
package com.norlenor.animalhusbandry.bean.tool;

import java.io.Serializable;

/**
 * 监控视频
 */
public class VideoBean implements Serializable {

    private String remark;
    private String m3u8Url;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getM3u8Url() {
        return m3u8Url;
    }

    public void setM3u8Url(String m3u8Url) {
        this.m3u8Url = m3u8Url;
    }
}
