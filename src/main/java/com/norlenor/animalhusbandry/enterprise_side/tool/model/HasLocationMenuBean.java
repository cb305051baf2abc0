/*
 * Holds two int menu values with plain accessors.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

public class HasLocationMenuBean {

    /**
     * These are ints rather than booleans, so any integer is accepted, and an instance that was
     * never set reads 0 for both.
     */
    private int hasMallMenu;
    private int hasLocateMenu;

    public int getHasMallMenu() {
        return hasMallMenu;
    }

    public void setHasMallMenu(int hasMallMenu) {
        this.hasMallMenu = hasMallMenu;
    }

    public int getHasLocateMenu() {
        return hasLocateMenu;
    }

    public void setHasLocateMenu(int hasLocateMenu) {
        this.hasLocateMenu = hasLocateMenu;
    }
}
