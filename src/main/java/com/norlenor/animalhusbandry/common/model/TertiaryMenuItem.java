/*
 * Holds the display name and url of one third-level menu entry, both null until set.
 */
package com.norlenor.animalhusbandry.common.model;

/**
 * 三级菜单
 */
public class TertiaryMenuItem {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
