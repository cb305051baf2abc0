/*
 * Holds one body-temperature reading as a boxed Double and its time as a String.
 */
package com.norlenor.animalhusbandry.bean.warning;

import java.io.Serializable;

/**
 * 体温记录
 */
public class TemperaturDetail implements Serializable {

    /**
     * A boxed Double, so it can be null. Unboxing a null into a double, for example in a
     * comparison, throws NullPointerException.
     */
    private Double temperature;
    /**
     * A String time, with no format fixed here.
     */
    private String warnTime;

    public Double getTemperature() {
        return temperature;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public String getWarnTime() {
        return warnTime;
    }

    public void setWarnTime(String warnTime) {
        this.warnTime = warnTime;
    }
}
