/*
 * Pairs an ear-tag number that failed on submission with its error message, both kept as the
 * strings given.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration;

/**
 * 提交耳标登记时出错的耳标
 */
public class SubmitEarTagError {

    private String errNumber;
    private String errMsg;

    public String getErrNumber() {
        return errNumber;
    }

    public void setErrNumber(String errNumber) {
        this.errNumber = errNumber;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
