/*
 * A mutable holder for one page of an inventory response, with insured, total, healthy and
 * inventory counts, a total page count, and the list of DataBean items on the page. Each getter
 * returns its field as stored, so no count is derived from the list or from another count.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance;

import com.norlenor.animalhusbandry.enterprise_side.warning.model.DataBean;

import java.util.List;

public class CattleInventoryBean {

    /**
     * The int counts default to 0 until set, so a 0 cannot be told apart from a value that never
     * arrived.
     */
    private int insuredSize;
    private int totalSize;
    private int healthSize;
    private int totalPageSize;
    private int inventorySize;
    /**
     * The list reference is stored and returned as given, and it stays null until setData is
     * called.
     */
    private List<DataBean> data;

    public int getInsuredSize() {
        return insuredSize;
    }

    public void setInsuredSize(int insuredSize) {
        this.insuredSize = insuredSize;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getHealthSize() {
        return healthSize;
    }

    public void setHealthSize(int healthSize) {
        this.healthSize = healthSize;
    }

    public int getTotalPageSize() {
        return totalPageSize;
    }

    public void setTotalPageSize(int totalPageSize) {
        this.totalPageSize = totalPageSize;
    }

    public int getInventorySize() {
        return inventorySize;
    }

    public void setInventorySize(int inventorySize) {
        this.inventorySize = inventorySize;
    }
}
