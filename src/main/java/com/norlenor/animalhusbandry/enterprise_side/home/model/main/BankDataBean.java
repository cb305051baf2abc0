/*
 * Carries a set of bank-side counts as text together with a list of NumberMortgagesBean entries,
 * through plain get/set pairs with no logic. Nothing here parses, checks or relates the values, so
 * callers must convert the strings themselves and handle null for any field that was never set.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.NumberMortgagesBean;

import java.util.List;

public class BankDataBean {

    /**
     * Each count is kept as a String, not a number, so an unset count reads as null rather than
     * zero.
     */
    private String insureCount;
    private String guarantyCount;
    private String liftGuarantyCount;
    private String inColumnCount;
    private String haveInventoryCount;
    private String noInventoryCount;
    /**
     * Stored by reference: the setter keeps the caller's list and the getter hands the same object
     * back, so edits made through either side are seen by both.
     */
    private List<NumberMortgagesBean> typeList;

    public String getInsureCount() {
        return insureCount;
    }

    public void setInsureCount(String insureCount) {
        this.insureCount = insureCount;
    }

    public String getGuarantyCount() {
        return guarantyCount;
    }

    public void setGuarantyCount(String guarantyCount) {
        this.guarantyCount = guarantyCount;
    }

    public String getLiftGuarantyCount() {
        return liftGuarantyCount;
    }

    public void setLiftGuarantyCount(String liftGuarantyCount) {
        this.liftGuarantyCount = liftGuarantyCount;
    }

    public String getInColumnCount() {
        return inColumnCount;
    }

    public void setInColumnCount(String inColumnCount) {
        this.inColumnCount = inColumnCount;
    }

    public String getHaveInventoryCount() {
        return haveInventoryCount;
    }

    public void setHaveInventoryCount(String haveInventoryCount) {
        this.haveInventoryCount = haveInventoryCount;
    }

    public String getNoInventoryCount() {
        return noInventoryCount;
    }

    public void setNoInventoryCount(String noInventoryCount) {
        this.noInventoryCount = noInventoryCount;
    }

    public List<NumberMortgagesBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<NumberMortgagesBean> typeList) {
        this.typeList = typeList;
    }

}
