/*
 * Describes one picture for upload: its full path, optional base64 content, a check flag, and
 * progress and status ints that callers update as the upload goes on. It is Serializable, so it
 * can be passed as a serialized object.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.io.Serializable;

public class PictureBean implements Serializable {
    private boolean check;
    private String base64;
    private String picture;//全路径
    /**
     * uploadProgress has no stated range and is not tied to uploadStatus. Both start at 0, which
     * the status list reads as no state.
     */
    private int uploadProgress;
    //0 无状态 1开始上传 2正在上传 3上传成功 4上传失败
    private int uploadStatus;

    public PictureBean() {
    }

    /**
     * Sets only picture. base64 stays null until it is set.
     */
    public PictureBean(String picture) {
        this.picture = picture;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
