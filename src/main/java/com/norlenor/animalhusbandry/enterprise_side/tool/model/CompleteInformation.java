/*
 * Pairs a title with a list of uploaded-photo strings, set at construction and replaceable through
 * setters.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.util.List;

public class CompleteInformation {
    private String topTitle;
    private List<String> uploadPhotoList;

    /**
     * Keeps the given list reference itself, so later changes the caller makes to that list show
     * up here.
     */
    public CompleteInformation(String topTitle,List<String> uploadPhotoList){
        this.topTitle = topTitle;
        this.uploadPhotoList = uploadPhotoList;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public List<String> getUploadPhotoList() {
        return uploadPhotoList;
    }

    public void setUploadPhotoList(List<String> uploadPhotoList) {
        this.uploadPhotoList = uploadPhotoList;
    }
}
