// Stand-in for the address picker module's Province: a province and its cities.
package com.addresspicker.huichao.addresspickerlibrary.address;

import java.util.ArrayList;

public class Province {
    private final String areaName;
    private final ArrayList<City> children = new ArrayList<>();

    public Province(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public ArrayList<City> getChildren() {
        return children;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
