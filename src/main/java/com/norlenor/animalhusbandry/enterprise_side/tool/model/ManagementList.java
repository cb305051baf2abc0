/*
 * Pairs a menu title with a list of MenuItemList entries.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.util.List;

public class ManagementList {

    /**
     * 列表标题
     */
    private String mMenuTitle;
    private List<MenuItemList> mMenuList;

    public ManagementList() {
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through; the
     * no-argument constructor leaves it null.
     */
    public ManagementList(String mMenuTitle, List<MenuItemList> mMenuList) {
        this.mMenuTitle = mMenuTitle;
        this.mMenuList = mMenuList;
    }

    public String getmMenuTitle() {
        return mMenuTitle;
    }

    public void setmMenuTitle(String mMenuTitle) {
        this.mMenuTitle = mMenuTitle;
    }

    public List<MenuItemList> getmMenuList() {
        return mMenuList;
    }

    public void setmMenuList(List<MenuItemList> mMenuList) {
        this.mMenuList = mMenuList;
    }
}
