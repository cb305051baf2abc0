/*
 * One section of a multi-type menu list built on BaseRecyclerViewAdapterHelper's MultiItemEntity,
 * where the adapter reads getItemType to choose a layout, CONFIG_MENU_ITEM_TYPE or
 * FIXED_MENU_ITEM_TYPE. A section carries an optional title, its MenuItemList entries, a flag and
 * URL for an icon at the title's right, and an optional TransportOrderCount. All state is set
 * through constructors or setters, with no checks.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MenuItemList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOrderCount;

import java.util.List;

public class MineMenuList implements MultiItemEntity {

    private String mMenuTitle;
    private List<MenuItemList> mMenuList;
    //是否显示功能菜单标题的右边图标
    private boolean isShowRightTitle;

    //功能菜单标题的右边图标跳转连接的URL
    private String mGroupDivUrl;

    /**
     * Value returned by getItemType; the no-argument constructor leaves it 0, which matches
     * neither type constant, so set it before the section reaches an adapter.
     */
    private int itemType;

    //可配置的菜单项类型
    public final static int CONFIG_MENU_ITEM_TYPE = 1;
    //不可配置的固定菜单项条目类型（如转运）
    public final static int FIXED_MENU_ITEM_TYPE = 2;

    /**
     * No constructor fills this, so it stays null until setOrderCount is called.
     */
    private TransportOrderCount orderCount;

    public MineMenuList() {

    }

    public MineMenuList(int itemType) {
        this.itemType = itemType;
    }


    /**
     * Leaves the title null; only the three-argument constructor sets it.
     */
    public MineMenuList(List<MenuItemList> menuList, int itemType) {
        this.mMenuList = menuList;
        this.itemType = itemType;
    }

    public MineMenuList(String menuTitle, List<MenuItemList> menuList, int itemType) {

        this.mMenuTitle = menuTitle;
        this.mMenuList = menuList;
        this.itemType = itemType;
    }

    public String getMenuTitle() {
        return mMenuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.mMenuTitle = menuTitle;
    }

    public List<MenuItemList> getMenuList() {
        return mMenuList;
    }

    public void setMenuList(List<MenuItemList> menuList) {
        this.mMenuList = menuList;
    }

    public boolean isShowRightTitle() {
        return isShowRightTitle;
    }

    public void setShowRightTitle(boolean showRightTitle) {
        isShowRightTitle = showRightTitle;
    }

    public String getGroupDivUrl() {
        return mGroupDivUrl;
    }

    public void setGroupDivUrl(String groupDivUrl) {
        this.mGroupDivUrl = groupDivUrl;
    }

    /**
     * Required by MultiItemEntity; the adapter uses this value to pick the view type for the row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public TransportOrderCount getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(TransportOrderCount orderCount) {
        this.orderCount = orderCount;
    }
}
