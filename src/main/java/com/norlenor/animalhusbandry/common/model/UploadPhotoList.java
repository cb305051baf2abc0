/*
 * Models one slot in an image-upload list. Each constructor fills a different subset of id,
 * photoUrl, localUrl, hitText and deletePhoto, and every field it skips keeps its default (0, null
 * or false). Upload status and progress are written through setters after the object exists.
 */
package com.norlenor.animalhusbandry.common.model;

/**
 * 上传图片项：photoUrl 为上传后的地址，localUrl 为本地路径，hitText 为提示文字
 */
public class UploadPhotoList {

    /**
     * Stays 0 when built with a constructor that takes no id, so 0 cannot mark a real item on its
     * own.
     */
    private int id;
    private String photoUrl;
    private String localUrl;
    private String hitText;
    private boolean deletePhoto;
    /**
     * 上传状态：1 上传中，2 成功，3 失败
     */
    private int uploadStatus;
    private int uploadProgress;

    /**
     * Used for a picked local file: photoUrl stays null until setPhotoUrl records the uploaded
     * address.
     */
    public UploadPhotoList(int id, String localUrl) {
        this.id = id;
        this.localUrl = localUrl;
    }

    public UploadPhotoList(String photoUrl, String hitText) {
        this.photoUrl = photoUrl;
        this.hitText = hitText;
    }

    /**
     * Used for an already-uploaded image; deletePhoto is the only state set here besides the url.
     */
    public UploadPhotoList(String photoUrl, boolean deletePhoto) {
        this.photoUrl = photoUrl;
        this.deletePhoto = deletePhoto;
    }

    public UploadPhotoList(String photoUrl, String hitText, int id) {
        this.photoUrl = photoUrl;
        this.hitText = hitText;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getHitText() {
        return hitText;
    }

    public boolean isDeletePhoto() {
        return deletePhoto;
    }

    public void setDeletePhoto(boolean deletePhoto) {
        this.deletePhoto = deletePhoto;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }
}
