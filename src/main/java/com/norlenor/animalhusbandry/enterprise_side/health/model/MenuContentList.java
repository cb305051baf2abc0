/*
 * Holds one row of a two-column list: a left title, a right content string and a flag for whether
 * a status is shown. Values go in through a constructor or the setters and come back unchanged
 * through the getters, with no checks or derived values.
 */
package com.norlenor.animalhusbandry.enterprise_side.health.model;

public class MenuContentList {
    private String leftTitle;
    private String rightContent;
    private boolean isShowStatus;

    public MenuContentList() {
    }

    public MenuContentList(String leftTitle, String rightContent) {
        this.leftTitle = leftTitle;
        this.rightContent = rightContent;
    }

    /**
     * The two-string constructor leaves isShowStatus at its default false, so only this
     * constructor or setShowStatus turns the status on.
     */
    public MenuContentList(String leftTitle, String rightContent, boolean isShowStatus) {
        this.leftTitle = leftTitle;
        this.rightContent = rightContent;
        this.isShowStatus = isShowStatus;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getRightContent() {
        return rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public boolean isShowStatus() {
        return isShowStatus;
    }

    public void setShowStatus(boolean showStatus) {
        isShowStatus = showStatus;
    }
}
