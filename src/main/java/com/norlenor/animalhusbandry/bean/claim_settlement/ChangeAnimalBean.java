/*
 * Pairs an animal id with two image strings, one for the body and one for the label. All three are
 * plain fields that are set one by one, with no checks and no link between them.
 */
package com.norlenor.animalhusbandry.bean.claim_settlement;

import java.io.Serializable;

/**
 * 理赔修改时提交的动物照片（base64）
 */
public class ChangeAnimalBean implements Serializable {

    private String id;
    private String bodyUrl;
    private String labelUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBodyUrl() {
        return bodyUrl;
    }

    public void setBodyUrl(String bodyUrl) {
        this.bodyUrl = bodyUrl;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }
}
