/*
 * Holds one farm's id, name, group code, short address and door URL as strings, plus a selection
 * flag. All strings are null until set.
 */
package com.norlenor.animalhusbandry.bean.ear;

import java.io.Serializable;

/**
 * 养殖场
 */
public class FarmBean implements Serializable {

    private String id;
    private String name;
    private String groupCode;
    private String simpleAddress;
    private String doorUrl;
    /**
     * A view-state flag kept on the model. It is false by default, so a freshly built farm starts
     * unselected.
     */
    private boolean onClick;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getSimpleAddress() {
        return simpleAddress;
    }

    public void setSimpleAddress(String simpleAddress) {
        this.simpleAddress = simpleAddress;
    }

    public String getDoorUrl() {
        return doorUrl;
    }

    public void setDoorUrl(String doorUrl) {
        this.doorUrl = doorUrl;
    }

    public boolean isOnClick() {
        return onClick;
    }

    public void setOnClick(boolean onClick) {
        this.onClick = onClick;
    }
}
