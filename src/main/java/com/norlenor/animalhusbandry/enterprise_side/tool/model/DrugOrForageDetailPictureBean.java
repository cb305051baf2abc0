/*
 * Pairs an image string with a flag; both are set at construction and can be changed afterwards
 * through setters.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

public class DrugOrForageDetailPictureBean {

    private String image;
    private boolean isLongImg;

    /**
     * This is the only constructor, so the compiler supplies no no-argument one and every instance
     * starts with both values given.
     */
    public DrugOrForageDetailPictureBean(String image, boolean isLongImg) {
        this.image = image;
        this.isLongImg = isLongImg;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isLongImg() {
        return isLongImg;
    }

    public void setLongImg(boolean longImg) {
        isLongImg = longImg;
    }
}
