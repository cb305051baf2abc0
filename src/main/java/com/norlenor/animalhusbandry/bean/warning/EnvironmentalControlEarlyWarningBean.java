/*
 * Summarises environment-control devices with three counts and a list of per-device rows. Each row
 * holds a code, status, farm, house, temperature and humidity.
 */
package com.norlenor.animalhusbandry.bean.warning;

import java.io.Serializable;
import java.util.List;

/**
 * 环控设备及在线数量
 */
public class EnvironmentalControlEarlyWarningBean implements Serializable {

    /**
     * The three counts and dataList are set independently. Nothing here guarantees that count
     * equals onlineCount plus unOnlineCount, or that it matches the size of dataList.
     */
    private int count;
    private int onlineCount;
    private int unOnlineCount;
    /**
     * Null until set; check it before iterating.
     */
    private List<DataListBean> dataList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public int getUnOnlineCount() {
        return unOnlineCount;
    }

    public void setUnOnlineCount(int unOnlineCount) {
        this.unOnlineCount = unOnlineCount;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static and Serializable because the outer class keeps a List of these, and serializing the
     * outer object serializes every element.
     */
    public static class DataListBean implements Serializable {
        private String deviceCode;
        /**
         * An int status whose codes are not defined here. An unset row reads 0.
         */
        private int deviceStatus;
        private String farmName;
        private String houseName;
        /**
         * Temperature and humidity are Strings, so they are kept as sent. They need parsing before
         * any numeric comparison.
         */
        private String envTemperature;
        private String envHumidy;

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public int getDeviceStatus() {
            return deviceStatus;
        }

        public void setDeviceStatus(int deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public String getFarmName() {
            return farmName;
        }

        public void setFarmName(String farmName) {
            this.farmName = farmName;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getEnvTemperature() {
            return envTemperature;
        }

        public void setEnvTemperature(String envTemperature) {
            this.envTemperature = envTemperature;
        }

        public String getEnvHumidy() {
            return envHumidy;
        }

        public void setEnvHumidy(String envHumidy) {
            this.envHumidy = envHumidy;
        }
    }
}
