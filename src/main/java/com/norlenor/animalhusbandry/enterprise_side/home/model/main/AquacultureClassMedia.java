/*
 * Title, cover and video address of one class video, all mutable strings with no defaults. Each
 * getter returns null until its setter runs or the value is parsed in.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

/**
 * 首页养殖课堂的首条视频
 */
public class AquacultureClassMedia {
    private String title;
    //视频封面
    private String coverUrl;
    //视频地址
    private String mediaUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
