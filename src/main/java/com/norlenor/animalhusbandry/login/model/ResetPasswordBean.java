/*
 * Carries a mobile number, a new password and a code; ApiUrl.resetPwd sends the whole object as
 * its request body.
 */
package com.norlenor.animalhusbandry.login.model;

/**
 * 重置密码参数
 */
public class ResetPasswordBean {

    private String mobile;
    private String password;
    private String code;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
