/*
 * Serializable holder for the result of an account check: flags for whether the user and a
 * password exist, whether to go to registration and whether the session is logged out, plus a
 * message and an integer audit state. Fields start at false, null and 0, which matches the sample
 * in the field comment. The accessors only read and write the fields, with no checks.
 */
package com.norlenor.animalhusbandry.login.model;

import java.io.Serializable;

public class CheckAccountBean implements Serializable {

    /**
     * isLogout : false
     * haveUser : false
     * havePassword : false
     * isToRegister : false
     * msg : null
     * isAuditIng : 0
     */

    private boolean isLogout;
    private boolean haveUser;
    private boolean havePassword;
    private boolean isToRegister;
    private String msg;
    private int isAuditIng;


    public boolean isHaveUser() {
        return haveUser;
    }

    public void setHaveUser(boolean haveUser) {
        this.haveUser = haveUser;
    }


    public boolean isHavePassword() {
        return havePassword;
    }

    public void setHavePassword(boolean havePassword) {
        this.havePassword = havePassword;
    }

    public boolean isToRegister() {
        return isToRegister;
    }

    public void setToRegister(boolean toRegister) {
        isToRegister = toRegister;
    }

    public int getIsAuditIng() {
        return isAuditIng;
    }

    public void setIsAuditIng(int isAuditIng) {
        this.isAuditIng = isAuditIng;
    }

    public boolean isLogout() {
        return isLogout;
    }

    public void setLogout(boolean logout) {
        isLogout = logout;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
