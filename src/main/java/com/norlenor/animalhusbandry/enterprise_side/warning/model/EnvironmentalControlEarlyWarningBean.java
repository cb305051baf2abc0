/*
 * Wraps a list of DataListBean rows. Each row gives a device code, a farm name, a house name, a
 * time and a reason, all as read-only strings.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.model;

import java.util.List;

/**
 * 环控异常预警列表
 */
public class EnvironmentalControlEarlyWarningBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * Static nested class with getters only. Its time is kept as a string, so any date formatting
     * is left to the code that reads it.
     */
    public static class DataListBean {
        private String deviceCode;
        private String farmName;
        private String houseName;
        //最后在线时间
        private String updateTime;
        //故障原因
        private String reasonStr;

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getFarmName() {
            return farmName;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getReasonStr() {
            return reasonStr;
        }
    }
}
