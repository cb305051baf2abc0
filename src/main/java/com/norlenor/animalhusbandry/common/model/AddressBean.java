/*
 * Tree node for an administrative region: id and name, the parent id in pid, and nested children,
 * so a whole hierarchy can be held from one root.
 */
package com.norlenor.animalhusbandry.common.model;

import java.util.List;

/**
 * 行政区域
 */
public class AddressBean {

    private int id;
    private int pid;
    private String name;
    /**
     * Null unless set; the two-argument constructor also leaves pid at 0.
     */
    private List<AddressBean> children;

    public AddressBean() {
    }

    public AddressBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public List<AddressBean> getChildren() {
        return children;
    }

    public void setChildren(List<AddressBean> children) {
        this.children = children;
    }
}
