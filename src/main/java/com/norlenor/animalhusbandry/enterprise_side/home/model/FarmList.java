/*
 * Picker row for one farm, with its houses held in deviceList. The picker shows the name returned
 * by getPickerViewText, while callers read id back after a choice.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 养殖场及其栋舍（筛选用）
 */
public class FarmList implements IPickerViewData {
    private String id;
    private String name;
    /**
     * Stays null until setDeviceList is called, because the constructor leaves it unset.
     */
    private List<HouseList> deviceList;

    public FarmList(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<HouseList> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<HouseList> deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
