/*
 * Carries a total stock figure and two stock counts as strings, with plain accessors that store
 * and return values unchanged.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

public class MainCountQuantity {

    private String mTotalStock;
    private String haveInventoryCount;
    private String noInventoryCount;


    /**
     * Accessor names keep the field's m prefix, so the property is reached as getmTotalStock and
     * setmTotalStock.
     */
    public String getmTotalStock() {
        return mTotalStock;
    }

    public void setmTotalStock(String mTotalStock) {
        this.mTotalStock = mTotalStock;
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
}
