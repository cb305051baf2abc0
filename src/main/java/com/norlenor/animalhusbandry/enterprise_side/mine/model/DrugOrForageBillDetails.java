/*
 * Read-only view of one bill: farm, group, delivery address, total amount, who ordered it and
 * when, plus its goods lines. Nothing here sums the lines, so amount is whatever total was
 * received.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

import java.util.List;

/**
 * A drug or forage bill with its lines, farm, delivery address and orderer.
 */
public class DrugOrForageBillDetails {
    private String farmName;
    private String groupName;
    private String address;
    private double amount;
    private String createName;
    private String createTime;
    /**
     * Holds DrugOrForageList items, not the DrugOrForageBillInfo used by the bill list. It is null
     * until set.
     */
    private List<DrugOrForageList> list;

    public String getFarmName() {
        return farmName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getAddress() {
        return address;
    }

    public double getAmount() {
        return amount;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<DrugOrForageList> getList() {
        return list;
    }
}
