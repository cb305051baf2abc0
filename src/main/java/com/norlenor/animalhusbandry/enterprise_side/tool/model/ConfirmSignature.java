/*
 * Confirms one or more slaughter-out applications with a single signature: idList holds every
 * application id covered, and url points to the one signature image.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.util.List;

/**
 * 出栏申请签字确认
 */
public class ConfirmSignature {

    private List<String> idList;//申请id
    private String url;//签名图片

    public List<String> getIdList() {
        return idList;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
