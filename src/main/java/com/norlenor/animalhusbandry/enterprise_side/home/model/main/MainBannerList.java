/*
 * One banner with its id and image address. Only bannerUrl can be changed after the object is
 * made.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

/**
 * 首页banner
 */
public class MainBannerList {
    private String id;
    private String bannerUrl;

    public String getId() {
        return id;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
