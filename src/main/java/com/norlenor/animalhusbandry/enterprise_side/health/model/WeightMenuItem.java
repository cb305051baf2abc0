/*
 * Holds one menu row made of a left and a right part, each with a text and a content string, plus
 * two flags for showing a button and for changing colour. The four constructors fill different
 * subsets of these fields, and whatever they skip keeps its default of null or false. After
 * construction every field can be changed through its setter, and nothing is checked or derived.
 */
package com.norlenor.animalhusbandry.enterprise_side.health.model;

public class WeightMenuItem {
    private String leftText;
    private String rightText;
    private String leftContent;
    private String rightContent;
    private boolean isShowButton;
    private boolean isChangeColor;

    public WeightMenuItem() {
    }

    /**
     * The two strings fill the left and right text, not a text and its content, so both content
     * fields stay null.
     */
    public WeightMenuItem(String leftText, String rightText) {
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /**
     * Fills only the left side plus both flags; rightText and rightContent stay null.
     */
    public WeightMenuItem(String leftText, String leftContent, boolean isShowButton, boolean isChangeColor) {
        this.leftText = leftText;
        this.leftContent = leftContent;
        this.isShowButton = isShowButton;
        this.isChangeColor = isChangeColor;
    }

    /**
     * Fills both sides; both flags stay false.
     */
    public WeightMenuItem(String leftText, String leftContent, String rightText, String rightContent) {
        this.leftText = leftText;
        this.leftContent = leftContent;
        this.rightText = rightText;
        this.rightContent = rightContent;
    }

    /**
     * Of the two flags, only isShowButton is set here; isChangeColor can be turned on only through
     * the four-argument flag constructor or setChangeColor.
     */
    public WeightMenuItem(String leftText, String leftContent, String rightText, String rightContent, boolean isShowButton) {
        this.leftText = leftText;
        this.leftContent = leftContent;
        this.rightText = rightText;
        this.rightContent = rightContent;
        this.isShowButton = isShowButton;
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public String getLeftContent() {
        return leftContent;
    }

    public void setLeftContent(String leftContent) {
        this.leftContent = leftContent;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public String getRightContent() {
        return rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public boolean isShowButton() {
        return isShowButton;
    }

    public void setShowButton(boolean showButton) {
        isShowButton = showButton;
    }

    public boolean isChangeColor() {
        return isChangeColor;
    }

    public void setChangeColor(boolean changeColor) {
        isChangeColor = changeColor;
    }
}
