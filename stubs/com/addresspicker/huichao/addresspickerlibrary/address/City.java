// Stand-in for the address picker module's City: a city and its counties.
package com.addresspicker.huichao.addresspickerlibrary.address;

import java.util.ArrayList;

public class City {
    private final String areaName;
    private final ArrayList<County> children = new ArrayList<>();

    public City(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public ArrayList<County> getChildren() {
        return children;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
