/*
 * Holds a total, an online count and an offline count as three independent ints, each 0 until set;
 * nothing here derives one from the others, so total need not equal online plus offline unless the
 * source makes it so.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.device;

/**
 * 设备数量
 */
public class DeviceOrCameraCount {

    private int total;
    private int online;
    private int offline;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getOffline() {
        return offline;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }
}
