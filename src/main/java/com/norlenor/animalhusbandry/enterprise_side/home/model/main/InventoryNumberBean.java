/*
 * Holds three stock-related counts as strings with plain accessors, with no conversion and no
 * check that the counts add up.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

public class InventoryNumberBean {
    private String haveInventoryCount;
    private String noInventoryCount;
    /**
     * The in-column count is a separate field; it is neither summed from nor checked against the
     * other two.
     */
    private String inColumnCount;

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

    public String getInColumnCount() {
        return inColumnCount;
    }

    public void setInColumnCount(String inColumnCount) {
        this.inColumnCount = inColumnCount;
    }
}
