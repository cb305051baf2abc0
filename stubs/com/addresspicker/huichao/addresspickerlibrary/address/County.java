// Stand-in for the address picker module's County: a county (district) of a city.
package com.addresspicker.huichao.addresspickerlibrary.address;

public class County {
    private final String areaName;

    public County(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
