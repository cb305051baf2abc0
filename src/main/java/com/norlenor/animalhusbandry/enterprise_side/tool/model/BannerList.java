/*
 * One carousel entry for a detail page: the url points to an image when type is 1, or to a video
 * when type is 2.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 详情页轮播项：type 1 图片, 2 视频
 */
public class BannerList {

    private int type;//1 图片 2 视频
    private String url;

    /**
     * Leaves type at 0, which matches neither kind, until setType is called.
     */
    public BannerList() {
    }

    public BannerList(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
