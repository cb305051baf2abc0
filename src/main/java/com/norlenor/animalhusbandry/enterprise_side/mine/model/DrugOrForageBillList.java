/*
 * One bill in the list with its id, farm, time and total, plus the short lines shown under it. It
 * is read-only, and amount is taken as received rather than summed from the lines.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

import java.util.List;

/**
 * A drug or forage bill in the bill list.
 */
public class DrugOrForageBillList {
    private String orderId;
    private String farmName;
    private String createTime;
    private double amount;
    private List<DrugOrForageBillInfo> list;

    public String getOrderId() {
        return orderId;
    }

    public String getFarmName() {
        return farmName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getAmount() {
        return amount;
    }

    public List<DrugOrForageBillInfo> getList() {
        return list;
    }
}
