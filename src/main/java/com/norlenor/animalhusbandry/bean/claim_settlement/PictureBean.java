/*
 * Serializable pair holding one picture's local path and its base64 text for upload. The two
 * fields are set separately, and nothing derives one from the other.
 */
package com.norlenor.animalhusbandry.bean.claim_settlement;

import java.io.Serializable;

public class PictureBean implements Serializable {

    /**
     * 上传的base64地址
     */
    private String base64;

    /**
     * 图片本地地址
     */
    private String picture;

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
}
