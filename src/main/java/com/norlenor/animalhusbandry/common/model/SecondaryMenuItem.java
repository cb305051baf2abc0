/*
 * Describes one second-level menu entry with its name, url and sort order, the group it belongs to
 * (name, order and url), and its third-level children. Every field is a plain getter and setter
 * pair with no checks.
 */
package com.norlenor.animalhusbandry.common.model;

import java.util.List;

/**
 * 二级菜单
 */
public class SecondaryMenuItem {

    private String name;
    private String url;
    /**
     * Sort position of this entry, 0 when unset; groupOrders plays the same role for the group.
     */
    private int order;
    private String groupName;
    private int groupOrders;
    private String groupUrl;
    /**
     * The list reference is stored and returned as is; it may be null when no children were set,
     * so callers should check before iterating.
     */
    private List<TertiaryMenuItem> children;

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

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupOrders() {
        return groupOrders;
    }

    public void setGroupOrders(int groupOrders) {
        this.groupOrders = groupOrders;
    }

    public String getGroupUrl() {
        return groupUrl;
    }

    public void setGroupUrl(String groupUrl) {
        this.groupUrl = groupUrl;
    }

    public List<TertiaryMenuItem> getChildren() {
        return children;
    }

    public void setChildren(List<TertiaryMenuItem> children) {
        this.children = children;
    }
}
