/*
 * Wraps a single boolean, alert, read and set through its accessors and false until set.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 版本信息 / 耳标是否已绑定
 */
public class VersionBean {

    private boolean alert;//有新版本

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }
}
