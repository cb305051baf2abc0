/*
 * Holds five shipping and farm contact strings, each with its own getter and setter and nothing
 * else. No field is checked or given a default, so each one stays null until its setter runs or a
 * serializer fills it by these property names.
 */
package com.norlenor.animalhusbandry.trading_side.model;

public class AddressSendBaseStationBean {

    /**
     * deviceExpressNum : null
     * deviceExpressType : null
     * farmAddress : null
     * farmPeople : null
     * peoplePhone : null
     */

    private String deviceExpressNum;
    /**
     * The express type and the express number are set on their own. Nothing here keeps the two
     * consistent, or requires one when the other is present.
     */
    private String deviceExpressType;
    private String farmAddress;
    private String farmPeople;
    private String peoplePhone;

    public String getDeviceExpressNum() {
        return deviceExpressNum;
    }

    public void setDeviceExpressNum(String deviceExpressNum) {
        this.deviceExpressNum = deviceExpressNum;
    }

    public String getDeviceExpressType() {
        return deviceExpressType;
    }

    public void setDeviceExpressType(String deviceExpressType) {
        this.deviceExpressType = deviceExpressType;
    }

    public String getFarmPeople() {
        return farmPeople;
    }

    public void setFarmPeople(String farmPeople) {
        this.farmPeople = farmPeople;
    }

    public String getFarmAddress() {
        return farmAddress;
    }

    public void setFarmAddress(String farmAddress) {
        this.farmAddress = farmAddress;
    }

    public String getPeoplePhone() {
        return peoplePhone;
    }

    public void setPeoplePhone(String peoplePhone) {
        this.peoplePhone = peoplePhone;
    }
}
