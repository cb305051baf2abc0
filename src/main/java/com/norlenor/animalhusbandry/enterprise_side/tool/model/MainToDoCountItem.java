/*
 * Describes one countable item with a name, a count, an mItemColor int, an optional icon url, and
 * an optional name hit text switched by a flag. The overloaded constructors fill different
 * subsets, leaving the rest at null, 0 or false.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

public class MainToDoCountItem {

    /**
     * 图标
     */
    private String mItemDivUrl;
    private String mItemName;
    private int mItemCount;
    private int mItemColor;

    private String mNameHit;
    private boolean isShowNameHit;

    public MainToDoCountItem() {
    }

    /**
     * Sets icon, name and colour only; mItemCount stays 0 and mNameHit stays null until their
     * setters run.
     */
    public MainToDoCountItem(String mItemDivUrl, String mItemName, int mItemColor) {
        this.mItemDivUrl = mItemDivUrl;
        this.mItemName = mItemName;
        this.mItemColor = mItemColor;
    }

    /**
     * The nameHint argument is stored in mNameHit; the flag decides nothing inside this class and
     * is only read back by isShowNameHit.
     */
    public MainToDoCountItem(String mItemDivUrl, String mItemName, String nameHint, boolean isShowNameHit, int mItemColor) {
        this.mItemDivUrl = mItemDivUrl;
        this.mItemName = mItemName;
        this.mNameHit = nameHint;
        this.isShowNameHit = isShowNameHit;
        this.mItemColor = mItemColor;
    }

    /**
     * Differs from the icon constructor only by its int second parameter, so a String there
     * selects the other overload; this one leaves mItemDivUrl null.
     */
    public MainToDoCountItem(String mItemName, int mItemCount, int mItemColor) {
        this.mItemName = mItemName;
        this.mItemCount = mItemCount;
        this.mItemColor = mItemColor;
    }

    public String getmItemDivUrl() {
        return mItemDivUrl;
    }

    public void setmItemDivUrl(String mItemDivUrl) {
        this.mItemDivUrl = mItemDivUrl;
    }

    public String getmItemName() {
        return mItemName;
    }

    public void setmItemName(String mItemName) {
        this.mItemName = mItemName;
    }

    public int getmItemCount() {
        return mItemCount;
    }

    public void setmItemCount(int mItemCount) {
        this.mItemCount = mItemCount;
    }

    public int getmItemColor() {
        return mItemColor;
    }

    public void setmItemColor(int mItemColor) {
        this.mItemColor = mItemColor;
    }

    public String getmNameHit() {
        return mNameHit;
    }

    public void setmNameHit(String mNameHit) {
        this.mNameHit = mNameHit;
    }

    public boolean isShowNameHit() {
        return isShowNameHit;
    }

    public void setShowNameHit(boolean showNameHit) {
        isShowNameHit = showNameHit;
    }
}
