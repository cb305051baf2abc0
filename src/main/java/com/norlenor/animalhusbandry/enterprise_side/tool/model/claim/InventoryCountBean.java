/*
 * Holds stock counts and a per-type breakdown. All three counts are kept as strings, so callers
 * must parse them before doing arithmetic. The breakdown reuses NumberMortgagesBean from the loan
 * model.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.claim;

import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.NumberMortgagesBean;

import java.util.List;

public class InventoryCountBean {

    private String noInventoryCount;
    private String liveCount;
    private String haveInventoryCount;

    /**
     * Stored and returned by reference, so a list a caller modifies after passing it in also
     * changes here.
     */
    private List<NumberMortgagesBean> typeAndCountList;

    public String getNoInventoryCount() {
        return noInventoryCount;
    }

    public void setNoInventoryCount(String noInventoryCount) {
        this.noInventoryCount = noInventoryCount;
    }

    public String getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(String liveCount) {
        this.liveCount = liveCount;
    }

    public String getHaveInventoryCount() {
        return haveInventoryCount;
    }

    public void setHaveInventoryCount(String haveInventoryCount) {
        this.haveInventoryCount = haveInventoryCount;
    }

    public List<NumberMortgagesBean> getTypeAndCountList() {
        return typeAndCountList;
    }

    public void setTypeAndCountList(List<NumberMortgagesBean> typeAndCountList) {
        this.typeAndCountList = typeAndCountList;
    }
}
