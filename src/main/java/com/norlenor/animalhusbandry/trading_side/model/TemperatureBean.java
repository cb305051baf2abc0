package com.norlenor.animalhusbandry.trading_side.model;

/**
 * One temperature reading of an animal in transport.
 */
public class TemperatureBean {
    private String time;
    private String tem;

    public String getTime() {
        return time;
    }

    public String getTem() {
        return tem;
    }
}
