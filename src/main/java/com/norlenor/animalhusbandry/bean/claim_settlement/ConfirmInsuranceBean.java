/*
 * Serializable holder with one untyped field that its getter and setter read and write as is. The
 * field stays null until it is set.
 */
package com.norlenor.animalhusbandry.bean.claim_settlement;

import java.io.Serializable;

/**
 * 确认投保/上传耳标的结果，data 原样交给投保单网页
 */
public class ConfirmInsuranceBean implements Serializable {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
