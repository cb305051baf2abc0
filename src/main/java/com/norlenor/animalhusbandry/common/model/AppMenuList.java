/*
 * Top-level menu entry holding a name, a url and its SecondaryMenuItem children; children stays
 * null until set.
 */
package com.norlenor.animalhusbandry.common.model;

import java.util.List;

/**
 * 一级菜单：登录返回的 sysMenuList 项
 */
public class AppMenuList {

    private String name;
    private String url;
    private List<SecondaryMenuItem> children;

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

    public List<SecondaryMenuItem> getChildren() {
        return children;
    }

    public void setChildren(List<SecondaryMenuItem> children) {
        this.children = children;
    }
}
