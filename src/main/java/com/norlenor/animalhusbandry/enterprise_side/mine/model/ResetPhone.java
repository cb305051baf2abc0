/*
 * Set-only body of the phone change: current mobile, new mobile, password and code. The caller
 * sets each before sending, and there are no getters or checks here.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

/**
 * Body of the change-phone request (mobiles and password RSA-encrypted).
 */
public class ResetPhone {
    private String mobile;
    private String newMobile;
    private String password;
    private String code;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
