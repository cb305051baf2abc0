/*
 * Holds the registered stock total as a string. Callers show it as is and must parse it before any
 * sum.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

/**
 * 登记存栏统计
 */
public class InventoryCountAndListBean {
    //登记存栏总数
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
