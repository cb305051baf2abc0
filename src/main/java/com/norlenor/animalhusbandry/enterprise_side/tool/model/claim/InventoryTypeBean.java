/*
 * Pairs a count with a type name. The only constructor fills those two, so the id stays null until
 * setTypeConfId is called.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.claim;

public class InventoryTypeBean {

    private String typeConfId;//id
    /**
     * Kept as a string, so any numeric use needs parsing by the caller.
     */
    private String count; // 当前种类的liveCount 或者 肉猪count
    private String typeConfName;
    public InventoryTypeBean(String count, String typeConfName) {
        this.count = count;
        this.typeConfName = typeConfName;
    }

    public String getTypeConfId() {
        return typeConfId;
    }

    public void setTypeConfId(String typeConfId) {
        this.typeConfId = typeConfId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }
}
