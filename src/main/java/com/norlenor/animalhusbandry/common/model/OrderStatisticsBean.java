/*
 * Holds four order counts: intention, forwarding, in transit and completed. Each getter and setter
 * pair reads or writes one plain int field. A count that was never set reads as 0, so an absent
 * value cannot be told apart from a real zero.
 */
package com.norlenor.animalhusbandry.common.model;

/**
 * 订单数量统计
 */
public class OrderStatisticsBean {

    private int intentionCount;
    private int forwardingCount;
    private int inTransitCount;
    private int completedCount;

    public int getIntentionCount() {
        return intentionCount;
    }

    public void setIntentionCount(int intentionCount) {
        this.intentionCount = intentionCount;
    }

    public int getForwardingCount() {
        return forwardingCount;
    }

    public void setForwardingCount(int forwardingCount) {
        this.forwardingCount = forwardingCount;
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
