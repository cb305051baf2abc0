/*
 * Immutable SSID and password pair. There are no setters, so another network needs a new instance.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model;

/**
 * 设备配网用的Wifi信息，生成二维码给设备扫描
 */
public class ZhoWifiInfo {
    private String ssid;
    private String password;

    public ZhoWifiInfo(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }
}
