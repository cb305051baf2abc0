/*
 * Request body for asking for a verification code: the mobile number plus application and
 * operation strings, all null until set.
 */
package com.norlenor.animalhusbandry.common.model;

/**
 * 获取验证码参数
 */
public class CaptchaBean {

    private String mobile;
    private String application;
    private String operation;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
