/*
 * Describes one menu entry with a name, an icon url, an int image, a point flag, a number, and the
 * order and group data that place it. Only the name, url and flag can be set through a
 * constructor; the rest start at 0 or null.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

public class MenuItemList {

    /**
     * 图标
     */
    private String mMenuDivUrl;
    private String mMenuName;
    private int mMenuImage;
    private boolean isShowPoint;
    /**
     * order and groupOrders are stored as given; nothing in this class sorts or compares entries
     * by them.
     */
    private int order;
    private int groupOrders;
    private String groupName;
    private String groupDivUrl;
    private int mNumber;

    public MenuItemList() {

    }

    /**
     * Takes the name first and the url second, the reverse of the field order, so swapping the
     * arguments still compiles but stores each value in the other's place.
     */
    public MenuItemList(String mMenuName, String mMenuDivUrl, boolean isShowPoint) {
        this.mMenuName = mMenuName;
        this.mMenuDivUrl = mMenuDivUrl;
        this.isShowPoint = isShowPoint;
    }

    public String getmMenuName() {
        return mMenuName;
    }

    public void setmMenuName(String mMenuName) {
        this.mMenuName = mMenuName;
    }

    public String getmMenuDivUrl() {
        return mMenuDivUrl;
    }

    public void setmMenuDivUrl(String mMenuDivUrl) {
        this.mMenuDivUrl = mMenuDivUrl;
    }

    public int getmMenuImage() {
        return mMenuImage;
    }

    public void setmMenuImage(int mMenuImage) {
        this.mMenuImage = mMenuImage;
    }

    public boolean isShowPoint() {
        return isShowPoint;
    }

    public int getmNumber() {
        return mNumber;
    }

    public void setmNumber(int mNumber) {
        this.mNumber = mNumber;
    }

    public void setShowPoint(boolean showPoint) {
        isShowPoint = showPoint;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getGroupOrders() {
        return groupOrders;
    }

    public void setGroupOrders(int groupOrders) {
        this.groupOrders = groupOrders;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupDivUrl() {
        return groupDivUrl;
    }

    public void setGroupDivUrl(String groupDivUrl) {
        this.groupDivUrl = groupDivUrl;
    }
}
