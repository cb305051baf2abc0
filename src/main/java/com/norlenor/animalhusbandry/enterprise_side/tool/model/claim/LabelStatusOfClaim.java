/*
 * Mutable record for one label in a claim: its ids, type, farm, days in stock, label photo and
 * animal photos, plus a flag for whether the photo upload is incomplete. Six of its fields carry
 * the same names and types as SubmitClaimLabel, so values copy across one by one. No validation
 * happens here, and the photo list is stored and returned by reference.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.claim;

import com.norlenor.animalhusbandry.common.model.UploadPhotoList;

import java.util.List;

/**
 * 出险申请
 */
public class LabelStatusOfClaim {

    //标签id
    private String markId;
    //标签类型
    private String typeInfoName;
    //标签编号
    private String labelNumber;
    //标签所属养殖场 名称
    private String farmName;
    //标签照片是否未全部上传
    private boolean isNotAllUpload;
    //标签已存栏天数
    private int ageDays;
    //标签照片地址
    private String labelUrl;
    //动物图片
    private List<UploadPhotoList> animalPhotoList;

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getTypeInfoName() {
        return typeInfoName;
    }

    public void setTypeInfoName(String typeInfoName) {
        this.typeInfoName = typeInfoName;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public int getAgeDays() {
        return ageDays;
    }

    public void setAgeDays(int ageDays) {
        this.ageDays = ageDays;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    /**
     * Returns the stored list itself, so adding or removing photos through it changes this object.
     */
    public List<UploadPhotoList> getAnimalPhotoList() {
        return animalPhotoList;
    }

    public void setAnimalPhotoList(List<UploadPhotoList> animalPhotoList) {
        this.animalPhotoList = animalPhotoList;
    }

    /**
     * The field keeps the is prefix while the setter below drops it, so as a bean property it is
     * named notAllUpload.
     */
    public boolean isNotAllUpload() {
        return isNotAllUpload;
    }

    /**
     * Sets the flag that isNotAllUpload reads; it defaults to false until set.
     */
    public void setNotAllUpload(boolean notAllUpload) {
        isNotAllUpload = notAllUpload;
    }
}
