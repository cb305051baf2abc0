/*
 * Builds an order body from a farm id, a group code, an address and a list of items. Each item is
 * a DrugOrForageInfo that holds an id and a count.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.transport;

import java.util.List;

/**
 * 提交药品/饲料订单
 */
public class SubmitDrugOrForageOrder {

    private String farmId;
    private String groupCode;
    private String address;
    /**
     * The list is stored by reference and not copied, so later changes to the caller's list show
     * up here.
     */
    private List<DrugOrForageInfo> list;

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<DrugOrForageInfo> getList() {
        return list;
    }

    public void setList(List<DrugOrForageInfo> list) {
        this.list = list;
    }

    /**
     * Static nested class, so items can be created without an outer order instance.
     */
    public static class DrugOrForageInfo {
        private String id;
        /**
         * Integer rather than int, so a count that was never set stays null instead of reading as
         * zero.
         */
        private Integer count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }
    }
}
