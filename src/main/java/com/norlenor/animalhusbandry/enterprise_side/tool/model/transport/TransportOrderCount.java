/*
 * Holds three order totals as plain ints, so an unset count reads 0. Nothing here checks that the
 * in-transit and completed counts relate to the main order count.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.transport;

public class TransportOrderCount {
    private int mainOrderCount;
    private int inTransitCount;
    private int completedCount;

    public int getMainOrderCount() {
        return mainOrderCount;
    }

    public void setMainOrderCount(int mainOrderCount) {
        this.mainOrderCount = mainOrderCount;
    }

    public int getInTransitCount() {
        return inTransitCount;
    }

    public void setInTransitCount(int inTransitCount) {
        this.inTransitCount = inTransitCount;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }
}
