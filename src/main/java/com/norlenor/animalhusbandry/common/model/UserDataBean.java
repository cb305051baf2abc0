/*
 * Holds the logged-in user's id, name, mobile, token, level, destination type and menu list as
 * plain fields. Every member is a getter and setter pair with no checks, so all values are exactly
 * what was last set or deserialized.
 */
package com.norlenor.animalhusbandry.common.model;

import java.util.List;

/**
 * 登录用户信息（登录接口返回，保存在 user_login_info）
 */
public class UserDataBean {

    private String id;
    private String name;
    private String mobile;
    /**
     * Null until set, so code that reads the token must handle a user with no token.
     */
    private String token;
    private int level;
    private int destinationTypeId;
    /**
     * The list reference is kept as given and may be null when the response had no menus.
     */
    private List<AppMenuList> sysMenuList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getDestinationTypeId() {
        return destinationTypeId;
    }

    public void setDestinationTypeId(int destinationTypeId) {
        this.destinationTypeId = destinationTypeId;
    }

    /**
     * Returns the stored list itself, so changes made through it are visible to every holder of
     * this object.
     */
    public List<AppMenuList> getSysMenuList() {
        return sysMenuList;
    }

    public void setSysMenuList(List<AppMenuList> sysMenuList) {
        this.sysMenuList = sysMenuList;
    }
}
