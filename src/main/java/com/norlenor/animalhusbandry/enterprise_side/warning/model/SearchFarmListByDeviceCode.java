/*
 * Holds a device code with an address and a detail address, all as read-only strings with no
 * setters.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.model;

/**
 * 按设备号搜索到的养殖场
 */
public class SearchFarmListByDeviceCode {
    private String deviceCode;
    private String address;
    private String detailAddress;

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }
}
