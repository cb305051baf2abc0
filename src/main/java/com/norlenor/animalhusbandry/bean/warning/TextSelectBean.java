/*
 * Describes one selectable handling option: its ids, name, business code and a selection flag.
 */
package com.norlenor.animalhusbandry.bean.warning;

import java.io.Serializable;

/**
 * 可选的处理方式
 */
public class TextSelectBean implements Serializable {

    private String id;
    /**
     * pid is an int while id is a String, so comparing the two needs a conversion on one side.
     */
    private int pid;
    private String name;
    private String businessCode;
    /**
     * A selection flag on the model, false by default.
     */
    private boolean onClick;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public boolean isOnClick() {
        return onClick;
    }

    public void setOnClick(boolean onClick) {
        this.onClick = onClick;
    }
}
