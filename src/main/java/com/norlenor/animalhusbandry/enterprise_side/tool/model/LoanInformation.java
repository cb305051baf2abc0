/*
 * Carries a screen heading, an optional hit text with a flag that switches it on, and three photo
 * lists for one loan form. The two UploadPhotoList lists and the String list start empty, so their
 * getters never return null unless a setter has been given null.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import com.norlenor.animalhusbandry.common.model.UploadPhotoList;

import java.util.ArrayList;
import java.util.List;

public class LoanInformation {

    private String topTitle;
    private String topHitText;
    private boolean isShowHitText;

    /**
     * Getters hand out this live list, so adding to the returned list changes this object; setters
     * swap in the caller's list reference instead of copying it.
     */
    private List<UploadPhotoList> userIdCardList = new ArrayList<>();
    private List<UploadPhotoList> xkzPhotoList = new ArrayList<>();
    private List<String> bxPhotoList = new ArrayList<>();

    public LoanInformation() {

    }

    /**
     * Leaves all three lists at their empty starting values; only the header fields are set.
     */
    public LoanInformation(String topTitle, String topHitText, boolean isShowHitText) {
        this.topTitle = topTitle;
        this.topHitText = topHitText;
        this.isShowHitText = isShowHitText;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public String getTopHitText() {
        return topHitText;
    }

    public void setTopHitText(String topHitText) {
        this.topHitText = topHitText;
    }

    public boolean isShowHitText() {
        return isShowHitText;
    }

    public void setShowHitText(boolean showHitText) {
        isShowHitText = showHitText;
    }

    public List<UploadPhotoList> getUserIdCardList() {
        return userIdCardList;
    }

    public void setUserIdCardList(List<UploadPhotoList> userIdCardList) {
        this.userIdCardList = userIdCardList;
    }

    public List<UploadPhotoList> getXkzPhotoList() {
        return xkzPhotoList;
    }

    public void setXkzPhotoList(List<UploadPhotoList> xkzPhotoList) {
        this.xkzPhotoList = xkzPhotoList;
    }

    public List<String> getBxPhotoList() {
        return bxPhotoList;
    }

    public void setBxPhotoList(List<String> bxPhotoList) {
        this.bxPhotoList = bxPhotoList;
    }
}
