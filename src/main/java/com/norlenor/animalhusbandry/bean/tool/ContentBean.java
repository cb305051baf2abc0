/*
 * Describes one tool cell: a name, an int image value, a badge count and whether the badge shows.
 * Unlike most beans here, it is not Serializable.
 */
package com.norlenor.animalhusbandry.bean.tool;

/**
 * 工具格子：名称、图标，showPoint 时显示 number 角标
 */
public class ContentBean {

    private String name;
    private int image;
    /**
     * number is kept even while showPoint is false. An unset bean has number 0 and showPoint
     * false, so it shows no badge.
     */
    private int number;
    private boolean showPoint;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isShowPoint() {
        return showPoint;
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }
}
