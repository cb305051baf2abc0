/*
 * Holds one title and one message, both set through the constructor and later changeable through
 * the setters; there is no no-argument constructor, so every instance starts from both values
 * passed in.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.claim;

/**
 * 理赔详情左右label
 */
public class ClaimDetailList {

    private String leftTitle;

    private String rightMessage;

    public ClaimDetailList(String leftTitle, String rightMessage) {
        this.leftTitle = leftTitle;
        this.rightMessage = rightMessage;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getRightMessage() {
        return rightMessage;
    }

    public void setRightMessage(String rightMessage) {
        this.rightMessage = rightMessage;
    }
}
