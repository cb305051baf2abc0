/*
 * Login request parameters: a mobile number, an int destinationType, and password and code
 * strings. This class does not check which of password or code is filled.
 */
package com.norlenor.animalhusbandry.common.model;

/**
 * 登录参数
 */
public class LoginBean {

    private String mobile;
    /**
     * Defaults to 0 when it is never set.
     */
    private int destinationType;
    private String password;
    private String code;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getDestinationType() {
        return destinationType;
    }

    public void setDestinationType(int destinationType) {
        this.destinationType = destinationType;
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
