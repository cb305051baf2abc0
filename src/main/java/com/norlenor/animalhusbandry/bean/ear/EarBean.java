/*
 * Holds one scanned ear tag: the image shown on the phone, its base64 data, the parsed and old tag
 * numbers, age in days and weight.
 */
package com.norlenor.animalhusbandry.bean.ear;

import java.io.Serializable;

public class EarBean implements Serializable {

    /**显示在手机上的图片*/
    private String image;

    /**解析返回的耳标号*/
    private String labelNumber="";

    /**旧耳标号*/
    private String oldLabelNumber="";

    /**日龄*/
    private String ageDays="";

    /**耳标图片base64图片*/
    private String base64ImgData = "";

    /**体重*/
    private String weight="";

    /**
     * The other fields start as empty strings, but image starts null, so this getter may return
     * null.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getOldLabelNumber() {
        return oldLabelNumber;
    }

    public void setOldLabelNumber(String oldLabelNumber) {
        this.oldLabelNumber = oldLabelNumber;
    }

    public String getAgeDays() {
        return ageDays;
    }

    /**
     * Age and weight are strings here, so screen text is stored as is and any conversion to
     * DataBean's ints is left to callers. Passing null replaces the empty default.
     */
    public void setAgeDays(String ageDays) {
        this.ageDays = ageDays;
    }

    public String getBase64ImgData() {
        return base64ImgData;
    }

    public void setBase64ImgData(String base64ImgData) {
        this.base64ImgData = base64ImgData;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
